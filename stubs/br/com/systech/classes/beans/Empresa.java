/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.beans;

import java.math.BigDecimal;
import br.com.systech.classes.beans.enuns.CodigoCSTSimplesNacional;

/**
 * Empresa (loja) com seus dados fiscais.
 */
public class Empresa {

    private int codigo;
    private CidadeIbge cidadeIbge;
    private Referencia contabilista;
    private String razao_social;
    private String nome_fantasia;
    private String cnpj;
    private String ie;
    private String responsavel;
    private String cep;
    private String rua;
    private String numero;
    private String complemento;
    private String bairro;
    private String uf;
    private String ddd1;
    private String fone1;
    private String ddd2;
    private String fone2;
    private String email;
    private String crt;
    private CodigoCSTSimplesNacional cstSimplesNacional;
    private String ambiente;
    private BigDecimal margem_lucro;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public CidadeIbge getCidadeIbge() {
        return cidadeIbge;
    }

    public void setCidadeIbge(CidadeIbge cidadeIbge) {
        this.cidadeIbge = cidadeIbge;
    }

    public Referencia getContabilista() {
        return contabilista;
    }

    public void setContabilista(Referencia contabilista) {
        this.contabilista = contabilista;
    }

    public String getRazao_social() {
        return razao_social;
    }

    public void setRazao_social(String razao_social) {
        this.razao_social = razao_social;
    }

    public String getNome_fantasia() {
        return nome_fantasia;
    }

    public void setNome_fantasia(String nome_fantasia) {
        this.nome_fantasia = nome_fantasia;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }

    public String getResponsavel() {
        return responsavel;
    }

    public void setResponsavel(String responsavel) {
        this.responsavel = responsavel;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getRua() {
        return rua;
    }

    public void setRua(String rua) {
        this.rua = rua;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getDdd1() {
        return ddd1;
    }

    public void setDdd1(String ddd1) {
        this.ddd1 = ddd1;
    }

    public String getFone1() {
        return fone1;
    }

    public void setFone1(String fone1) {
        this.fone1 = fone1;
    }

    public String getDdd2() {
        return ddd2;
    }

    public void setDdd2(String ddd2) {
        this.ddd2 = ddd2;
    }

    public String getFone2() {
        return fone2;
    }

    public void setFone2(String fone2) {
        this.fone2 = fone2;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCrt() {
        return crt;
    }

    public void setCrt(String crt) {
        this.crt = crt;
    }

    public CodigoCSTSimplesNacional getCstSimplesNacional() {
        return cstSimplesNacional;
    }

    public void setCstSimplesNacional(CodigoCSTSimplesNacional cstSimplesNacional) {
        this.cstSimplesNacional = cstSimplesNacional;
    }

    public String getAmbiente() {
        return ambiente;
    }

    public void setAmbiente(String ambiente) {
        this.ambiente = ambiente;
    }

    public BigDecimal getMargem_lucro() {
        return margem_lucro;
    }

    public void setMargem_lucro(BigDecimal margem_lucro) {
        this.margem_lucro = margem_lucro;
    }
}
