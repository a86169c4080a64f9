/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.beans;

/**
 * Cidade da tabela do IBGE.
 */
public class CidadeIbge {

    private int codigo;
    private String nome;
    private Uf uf;
    private String codigo_ibge;
    private Pais pais;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Uf getUf() {
        return uf;
    }

    public void setUf(Uf uf) {
        this.uf = uf;
    }

    public String getCodigo_ibge() {
        return codigo_ibge;
    }

    public void setCodigo_ibge(String codigo_ibge) {
        this.codigo_ibge = codigo_ibge;
    }

    public Pais getPais() {
        return pais;
    }

    public void setPais(Pais pais) {
        this.pais = pais;
    }
}
