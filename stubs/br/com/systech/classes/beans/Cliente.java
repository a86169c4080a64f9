/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.beans;

/**
 * Cliente (tambem fornecedor, funcionario ou transportador). Telefones com DDD separado.
 */
public class Cliente {

    private int codigo;
    private CidadeIbge cidadeIbge;
    private String nome;
    private String razao;
    private String cnpj;
    private String cpf;
    private String ie;
    private String cep;
    private String endereco;
    private String numero;
    private String complemento;
    private String bairro;
    private String uf;
    private String ddd1;
    private String fone1;
    private String ddd2;
    private String fone2;
    private String email;
    private String observacao;
    private String limite;
    private String saldo;
    private String tipo;
    private String ativo;
    private String ecliente;
    private String efuncionario;
    private String efornecedor;
    private String etransportador;
    private String sexo;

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

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getRazao() {
        return razao;
    }

    public void setRazao(String razao) {
        this.razao = razao;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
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

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getLimite() {
        return limite;
    }

    public void setLimite(String limite) {
        this.limite = limite;
    }

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getEcliente() {
        return ecliente;
    }

    public void setEcliente(String ecliente) {
        this.ecliente = ecliente;
    }

    public String getEfuncionario() {
        return efuncionario;
    }

    public void setEfuncionario(String efuncionario) {
        this.efuncionario = efuncionario;
    }

    public String getEfornecedor() {
        return efornecedor;
    }

    public void setEfornecedor(String efornecedor) {
        this.efornecedor = efornecedor;
    }

    public String getEtransportador() {
        return etransportador;
    }

    public void setEtransportador(String etransportador) {
        this.etransportador = etransportador;
    }

    public String getSexo() {
        return sexo;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }
}
