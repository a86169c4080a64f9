/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.dao;

import br.com.systech.classes.beans.Cliente;
import br.com.zendavex.dao.DomDAO;

public class ClienteDAO {

    /** Entrega a DomDAO.getCliente, que le o cliente do Gerente. */
    public Cliente getClientePorID(int codigo) {
        return new DomDAO().getCliente(String.valueOf(codigo));
    }
}
