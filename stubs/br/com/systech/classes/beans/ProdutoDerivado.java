/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.beans;

import java.math.BigDecimal;

/**
 * Percentuais de um produto derivado de GLP.
 */
public class ProdutoDerivado {

    private int codigo;
    private Produto produto;
    private BigDecimal percentual_glp;
    private BigDecimal percentual_glpnn;
    private BigDecimal percentual_glpni;
    private BigDecimal valor_partida;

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

    public BigDecimal getPercentual_glp() {
        return percentual_glp;
    }

    public void setPercentual_glp(BigDecimal percentual_glp) {
        this.percentual_glp = percentual_glp;
    }

    public BigDecimal getPercentual_glpnn() {
        return percentual_glpnn;
    }

    public void setPercentual_glpnn(BigDecimal percentual_glpnn) {
        this.percentual_glpnn = percentual_glpnn;
    }

    public BigDecimal getPercentual_glpni() {
        return percentual_glpni;
    }

    public void setPercentual_glpni(BigDecimal percentual_glpni) {
        this.percentual_glpni = percentual_glpni;
    }

    public BigDecimal getValor_partida() {
        return valor_partida;
    }

    public void setValor_partida(BigDecimal valor_partida) {
        this.valor_partida = valor_partida;
    }
}
