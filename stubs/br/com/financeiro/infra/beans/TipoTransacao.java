/*
 * Stand-in for the ERP library br.com.financeiro.infra: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.financeiro.infra.beans;

/**
 * Tipo de transacao de uma administradora de cartao; gravado pelo nome.
 */
public enum TipoTransacao {
    CREDITO,
    DEBITO
}
