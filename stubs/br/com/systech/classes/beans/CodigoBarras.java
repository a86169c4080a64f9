/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.beans;

/**
 * Codigo de barras de venda de um produto.
 */
public class CodigoBarras {

    private int codigo;
    private Produto produto;
    private String codigo_barras;
    private String multiplicador;
    private String unidade_medida;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public String getCodigo_barras() {
        return codigo_barras;
    }

    public void setCodigo_barras(String codigo_barras) {
        this.codigo_barras = codigo_barras;
    }

    public String getMultiplicador() {
        return multiplicador;
    }

    public void setMultiplicador(String multiplicador) {
        this.multiplicador = multiplicador;
    }

    public String getUnidade_medida() {
        return unidade_medida;
    }

    public void setUnidade_medida(String unidade_medida) {
        this.unidade_medida = unidade_medida;
    }
}
