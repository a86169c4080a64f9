/*
 * Stand-in for the ERP library br.com.financeiro.infra: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.financeiro.infra.beans;

import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.beans.Referencia;

/**
 * Administradora de cartao (bandeira, credenciadora e prazo de recebimento).
 */
public class AdministradoraCartao {

    private int codigo;
    private Referencia codigo_bandeira;
    private Referencia codigo_credenciadora;
    private Cliente codigo_cliente_fornecedor;
    private String nome;
    private String descricao;
    private TipoTransacao tipo_transacao;
    private int dias_recebimento;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public Referencia getCodigo_bandeira() {
        return codigo_bandeira;
    }

    public void setCodigo_bandeira(Referencia codigo_bandeira) {
        this.codigo_bandeira = codigo_bandeira;
    }

    public Referencia getCodigo_credenciadora() {
        return codigo_credenciadora;
    }

    public void setCodigo_credenciadora(Referencia codigo_credenciadora) {
        this.codigo_credenciadora = codigo_credenciadora;
    }

    public Cliente getCodigo_cliente_fornecedor() {
        return codigo_cliente_fornecedor;
    }

    public void setCodigo_cliente_fornecedor(Cliente codigo_cliente_fornecedor) {
        this.codigo_cliente_fornecedor = codigo_cliente_fornecedor;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public TipoTransacao getTipo_transacao() {
        return tipo_transacao;
    }

    public void setTipo_transacao(TipoTransacao tipo_transacao) {
        this.tipo_transacao = tipo_transacao;
    }

    public int getDias_recebimento() {
        return dias_recebimento;
    }

    public void setDias_recebimento(int dias_recebimento) {
        this.dias_recebimento = dias_recebimento;
    }
}
