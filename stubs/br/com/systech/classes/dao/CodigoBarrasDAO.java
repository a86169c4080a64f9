/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.dao;

import br.com.systech.classes.beans.CodigoBarras;

public class CodigoBarrasDAO {

    /** Codigo de barras do Gerente pelo seu codigo; vazio (codigo 0) quando nao existe. */
    public CodigoBarras get(String codigo) {
        CodigoBarras cb = new CodigoBarras();
        Consulta.executar("SELECT * FROM CODIGO_BARRAS_VENDAS WHERE CODIGO = ?", codigo, rs -> {
            cb.setCodigo(rs.getInt("codigo"));
            cb.setProduto(Consulta.produto(rs.getInt("codigo_interno_produto")));
            cb.setCodigo_barras(rs.getString("codigo_barras"));
            cb.setMultiplicador(rs.getString("multiplicador"));
            cb.setUnidade_medida(rs.getString("unidade_medida"));
        });
        return cb;
    }
}
