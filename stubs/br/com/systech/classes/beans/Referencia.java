/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.beans;

/**
 * Codigo de um cadastro auxiliar (marca, unidade, CFOP, origem, situacoes tributarias...), para os campos que so levam o codigo.
 */
public class Referencia {

    private int codigo;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }
}
