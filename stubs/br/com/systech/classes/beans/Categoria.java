/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.beans;

/**
 * Categoria de produto.
 */
public class Categoria {

    private int codigo;
    private String descricao;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
