/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.dao;

import br.com.systech.classes.beans.Pais;

public class PaisDAO {

    /** Pais do Gerente pelo codigo; vazio (codigo 0) quando nao existe. */
    public Pais get(String codigo) {
        Pais pais = new Pais();
        Consulta.executar("SELECT CODIGO FROM PAIS WHERE CODIGO = ?", codigo, rs -> pais.setCodigo(rs.getInt("codigo")));
        return pais;
    }
}
