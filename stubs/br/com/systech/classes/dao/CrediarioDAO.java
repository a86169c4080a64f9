/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.dao;

import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.beans.Crediario;
import br.com.systech.classes.beans.Usuario;

public class CrediarioDAO {

    /** Venda no crediario do Gerente pelo codigo; usuario e cliente so com o codigo. */
    public Crediario get(String codigo) {
        Crediario crediario = new Crediario();
        Consulta.executar("SELECT * FROM CREDIARIO WHERE CODIGO = ?", codigo, rs -> {
            crediario.setUsuario(new Usuario());
            crediario.getUsuario().setId(rs.getInt("codigo_usuario"));
            crediario.setCliente(new Cliente());
            crediario.getCliente().setCodigo(rs.getInt("codigo_cliente"));
            crediario.setSerie(rs.getInt("serie"));
            crediario.setNumeracao(rs.getInt("numeracao"));
            crediario.setPonto_venda(rs.getInt("ponto_venda"));
            crediario.setValor_subtotal(rs.getBigDecimal("valor_subtotal"));
        });
        return crediario;
    }
}
