/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.beans;

/**
 * Codigo ANP de um produto.
 */
public class Anp {

    private String codigo;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
}
