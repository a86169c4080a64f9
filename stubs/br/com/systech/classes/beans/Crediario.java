/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.beans;

import java.math.BigDecimal;

/**
 * Venda no crediario de um cliente.
 */
public class Crediario {

    private Usuario usuario;
    private Cliente cliente;
    private int serie;
    private int numeracao;
    private int ponto_venda;
    private BigDecimal valor_subtotal;

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public int getSerie() {
        return serie;
    }

    public void setSerie(int serie) {
        this.serie = serie;
    }

    public int getNumeracao() {
        return numeracao;
    }

    public void setNumeracao(int numeracao) {
        this.numeracao = numeracao;
    }

    public int getPonto_venda() {
        return ponto_venda;
    }

    public void setPonto_venda(int ponto_venda) {
        this.ponto_venda = ponto_venda;
    }

    public BigDecimal getValor_subtotal() {
        return valor_subtotal;
    }

    public void setValor_subtotal(BigDecimal valor_subtotal) {
        this.valor_subtotal = valor_subtotal;
    }
}
