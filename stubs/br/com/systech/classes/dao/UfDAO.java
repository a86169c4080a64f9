/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.dao;

import br.com.systech.classes.beans.Uf;

public class UfDAO {

    /** UF do Gerente pela sigla; vazia quando nao existe. */
    public Uf get(String uf) {
        Uf registro = new Uf();
        Consulta.executar("SELECT UF FROM UF WHERE UF = ?", uf, rs -> registro.setUf(rs.getString("uf")));
        return registro;
    }
}
