/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.beans;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * Saldo de estoque de um produto numa empresa.
 */
public class ProdutoEstoque {

    private Empresa codigo_empresa;
    private Produto codigo_produto;
    private BigDecimal saldo;
    private LocalDateTime data_ultima_atualizacao;

    public Empresa getCodigo_empresa() {
        return codigo_empresa;
    }

    public void setCodigo_empresa(Empresa codigo_empresa) {
        this.codigo_empresa = codigo_empresa;
    }

    public Produto getCodigo_produto() {
        return codigo_produto;
    }

    public void setCodigo_produto(Produto codigo_produto) {
        this.codigo_produto = codigo_produto;
    }

    public BigDecimal getSaldo() {
        return saldo;
    }

    public void setSaldo(BigDecimal saldo) {
        this.saldo = saldo;
    }

    public LocalDateTime getData_ultima_atualizacao() {
        return data_ultima_atualizacao;
    }

    public void setData_ultima_atualizacao(LocalDateTime data_ultima_atualizacao) {
        this.data_ultima_atualizacao = data_ultima_atualizacao;
    }
}
