/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.dao;

import br.com.systech.classes.beans.CidadeIbge;
import br.com.zendavex.dao.DomDAO;

public class CidadeIbgeDAO {

    /** Entrega a DomDAO.getCidade, que le a cidade do Gerente. */
    public CidadeIbge get(String codigo) {
        return new DomDAO().getCidade(codigo);
    }
}
