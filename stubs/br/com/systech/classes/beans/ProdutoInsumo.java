/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.beans;

import java.math.BigDecimal;

/**
 * Insumo (materia-prima) de um produto.
 */
public class ProdutoInsumo {

    private int codigo;
    private Produto codigo_produto;
    private Produto codigo_produto_insumo;
    private BigDecimal quantidade;
    private BigDecimal percentual_quebra;
    private String data;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public Produto getCodigo_produto() {
        return codigo_produto;
    }

    public void setCodigo_produto(Produto codigo_produto) {
        this.codigo_produto = codigo_produto;
    }

    public Produto getCodigo_produto_insumo() {
        return codigo_produto_insumo;
    }

    public void setCodigo_produto_insumo(Produto codigo_produto_insumo) {
        this.codigo_produto_insumo = codigo_produto_insumo;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(BigDecimal quantidade) {
        this.quantidade = quantidade;
    }

    public BigDecimal getPercentual_quebra() {
        return percentual_quebra;
    }

    public void setPercentual_quebra(BigDecimal percentual_quebra) {
        this.percentual_quebra = percentual_quebra;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
