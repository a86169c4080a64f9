/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.beans;

import java.math.BigDecimal;

/**
 * Produto com seus dados fiscais.
 */
public class Produto {

    private int codigo;
    private String situacao;
    private String descricao;
    private Referencia fornecedor;
    private Categoria categoria;
    private Referencia marca;
    private Referencia unidade;
    private BigDecimal preco_compra;
    private BigDecimal markup_venda;
    private BigDecimal markup_minimo;
    private BigDecimal preco_venda;
    private BigDecimal preco_minimo_venda;
    private BigDecimal esto_ideal;
    private BigDecimal esto_minimo;
    private BigDecimal peso;
    private BigDecimal saldo;
    private String alertasaldo;
    private String auditoria;
    private String usaBalanca;
    private String eServico;
    private String eProprio;
    private Referencia origem;
    private Referencia codigo_situacao_tributaria;
    private Referencia codigo_CST_simples_nacional;
    private BigDecimal aliquota_percentual;
    private BigDecimal fcp_percentual;
    private BigDecimal mva_percentual;
    private BigDecimal redBC;
    private BigDecimal redBCST;
    private BigDecimal diferimento;
    private BigDecimal percentual_originario;
    private BigDecimal aliquota_adrem_icms;
    private BigDecimal aliquota_adrem_icms_retencao;
    private BigDecimal aliquota_adrem_icms_retido;
    private BigDecimal percentual_reducao_adrem;
    private Referencia motivo_reducao_adrem;
    private Referencia cfop;
    private Ncm ncm;
    private Referencia cest;
    private Anp anp;
    private Referencia codigo_situacao_pis;
    private BigDecimal pis_percentual;
    private Referencia codigo_situacao_cofins;
    private BigDecimal cofins_percentual;
    private Referencia codigo_situacao_ipi;
    private BigDecimal ipi_percentual;
    private Referencia codigo_enquadramento_ipi;
    private boolean eUsoConsumo;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getSituacao() {
        return situacao;
    }

    public void setSituacao(String situacao) {
        this.situacao = situacao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Referencia getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(Referencia fornecedor) {
        this.fornecedor = fornecedor;
    }

    public Categoria getCategoria() {
        return categoria;
    }

    public void setCategoria(Categoria categoria) {
        this.categoria = categoria;
    }

    public Referencia getMarca() {
        return marca;
    }

    public void setMarca(Referencia marca) {
        this.marca = marca;
    }

    public Referencia getUnidade() {
        return unidade;
    }

    public void setUnidade(Referencia unidade) {
        this.unidade = unidade;
    }

    public BigDecimal getPreco_compra() {
        return preco_compra;
    }

    public void setPreco_compra(BigDecimal preco_compra) {
        this.preco_compra = preco_compra;
    }

    public BigDecimal getMarkup_venda() {
        return markup_venda;
    }

    public void setMarkup_venda(BigDecimal markup_venda) {
        this.markup_venda = markup_venda;
    }

    public BigDecimal getMarkup_minimo() {
        return markup_minimo;
    }

    public void setMarkup_minimo(BigDecimal markup_minimo) {
        this.markup_minimo = markup_minimo;
    }

    public BigDecimal getPreco_venda() {
        return preco_venda;
    }

    public void setPreco_venda(BigDecimal preco_venda) {
        this.preco_venda = preco_venda;
    }

    public BigDecimal getPreco_minimo_venda() {
        return preco_minimo_venda;
    }

    public void setPreco_minimo_venda(BigDecimal preco_minimo_venda) {
        this.preco_minimo_venda = preco_minimo_venda;
    }

    public BigDecimal getEsto_ideal() {
        return esto_ideal;
    }

    public void setEsto_ideal(BigDecimal esto_ideal) {
        this.esto_ideal = esto_ideal;
    }

    public BigDecimal getEsto_minimo() {
        return esto_minimo;
    }

    public void setEsto_minimo(BigDecimal esto_minimo) {
        this.esto_minimo = esto_minimo;
    }

    public BigDecimal getPeso() {
        return peso;
    }

    public void setPeso(BigDecimal peso) {
        this.peso = peso;
    }

    public BigDecimal getSaldo() {
        return saldo;
    }

    public void setSaldo(BigDecimal saldo) {
        this.saldo = saldo;
    }

    public String getAlertasaldo() {
        return alertasaldo;
    }

    public void setAlertasaldo(String alertasaldo) {
        this.alertasaldo = alertasaldo;
    }

    public String getAuditoria() {
        return auditoria;
    }

    public void setAuditoria(String auditoria) {
        this.auditoria = auditoria;
    }

    public String getUsaBalanca() {
        return usaBalanca;
    }

    public void setUsaBalanca(String usaBalanca) {
        this.usaBalanca = usaBalanca;
    }

    public String getEServico() {
        return eServico;
    }

    public void setEServico(String eServico) {
        this.eServico = eServico;
    }

    public String getEProprio() {
        return eProprio;
    }

    public void setEProprio(String eProprio) {
        this.eProprio = eProprio;
    }

    public Referencia getOrigem() {
        return origem;
    }

    public void setOrigem(Referencia origem) {
        this.origem = origem;
    }

    public Referencia getCodigo_situacao_tributaria() {
        return codigo_situacao_tributaria;
    }

    public void setCodigo_situacao_tributaria(Referencia codigo_situacao_tributaria) {
        this.codigo_situacao_tributaria = codigo_situacao_tributaria;
    }

    public Referencia getCodigo_CST_simples_nacional() {
        return codigo_CST_simples_nacional;
    }

    public void setCodigo_CST_simples_nacional(Referencia codigo_CST_simples_nacional) {
        this.codigo_CST_simples_nacional = codigo_CST_simples_nacional;
    }

    public BigDecimal getAliquota_percentual() {
        return aliquota_percentual;
    }

    public void setAliquota_percentual(BigDecimal aliquota_percentual) {
        this.aliquota_percentual = aliquota_percentual;
    }

    public BigDecimal getFcp_percentual() {
        return fcp_percentual;
    }

    public void setFcp_percentual(BigDecimal fcp_percentual) {
        this.fcp_percentual = fcp_percentual;
    }

    public BigDecimal getMva_percentual() {
        return mva_percentual;
    }

    public void setMva_percentual(BigDecimal mva_percentual) {
        this.mva_percentual = mva_percentual;
    }

    public BigDecimal getRedBC() {
        return redBC;
    }

    public void setRedBC(BigDecimal redBC) {
        this.redBC = redBC;
    }

    public BigDecimal getRedBCST() {
        return redBCST;
    }

    public void setRedBCST(BigDecimal redBCST) {
        this.redBCST = redBCST;
    }

    public BigDecimal getDiferimento() {
        return diferimento;
    }

    public void setDiferimento(BigDecimal diferimento) {
        this.diferimento = diferimento;
    }

    public BigDecimal getPercentual_originario() {
        return percentual_originario;
    }

    public void setPercentual_originario(BigDecimal percentual_originario) {
        this.percentual_originario = percentual_originario;
    }

    public BigDecimal getAliquota_adrem_icms() {
        return aliquota_adrem_icms;
    }

    public void setAliquota_adrem_icms(BigDecimal aliquota_adrem_icms) {
        this.aliquota_adrem_icms = aliquota_adrem_icms;
    }

    public BigDecimal getAliquota_adrem_icms_retencao() {
        return aliquota_adrem_icms_retencao;
    }

    public void setAliquota_adrem_icms_retencao(BigDecimal aliquota_adrem_icms_retencao) {
        this.aliquota_adrem_icms_retencao = aliquota_adrem_icms_retencao;
    }

    public BigDecimal getAliquota_adrem_icms_retido() {
        return aliquota_adrem_icms_retido;
    }

    public void setAliquota_adrem_icms_retido(BigDecimal aliquota_adrem_icms_retido) {
        this.aliquota_adrem_icms_retido = aliquota_adrem_icms_retido;
    }

    public BigDecimal getPercentual_reducao_adrem() {
        return percentual_reducao_adrem;
    }

    public void setPercentual_reducao_adrem(BigDecimal percentual_reducao_adrem) {
        this.percentual_reducao_adrem = percentual_reducao_adrem;
    }

    public Referencia getMotivo_reducao_adrem() {
        return motivo_reducao_adrem;
    }

    public void setMotivo_reducao_adrem(Referencia motivo_reducao_adrem) {
        this.motivo_reducao_adrem = motivo_reducao_adrem;
    }

    public Referencia getCfop() {
        return cfop;
    }

    public void setCfop(Referencia cfop) {
        this.cfop = cfop;
    }

    public Ncm getNcm() {
        return ncm;
    }

    public void setNcm(Ncm ncm) {
        this.ncm = ncm;
    }

    public Referencia getCest() {
        return cest;
    }

    public void setCest(Referencia cest) {
        this.cest = cest;
    }

    public Anp getAnp() {
        return anp;
    }

    public void setAnp(Anp anp) {
        this.anp = anp;
    }

    public Referencia getCodigo_situacao_pis() {
        return codigo_situacao_pis;
    }

    public void setCodigo_situacao_pis(Referencia codigo_situacao_pis) {
        this.codigo_situacao_pis = codigo_situacao_pis;
    }

    public BigDecimal getPis_percentual() {
        return pis_percentual;
    }

    public void setPis_percentual(BigDecimal pis_percentual) {
        this.pis_percentual = pis_percentual;
    }

    public Referencia getCodigo_situacao_cofins() {
        return codigo_situacao_cofins;
    }

    public void setCodigo_situacao_cofins(Referencia codigo_situacao_cofins) {
        this.codigo_situacao_cofins = codigo_situacao_cofins;
    }

    public BigDecimal getCofins_percentual() {
        return cofins_percentual;
    }

    public void setCofins_percentual(BigDecimal cofins_percentual) {
        this.cofins_percentual = cofins_percentual;
    }

    public Referencia getCodigo_situacao_ipi() {
        return codigo_situacao_ipi;
    }

    public void setCodigo_situacao_ipi(Referencia codigo_situacao_ipi) {
        this.codigo_situacao_ipi = codigo_situacao_ipi;
    }

    public BigDecimal getIpi_percentual() {
        return ipi_percentual;
    }

    public void setIpi_percentual(BigDecimal ipi_percentual) {
        this.ipi_percentual = ipi_percentual;
    }

    public Referencia getCodigo_enquadramento_ipi() {
        return codigo_enquadramento_ipi;
    }

    public void setCodigo_enquadramento_ipi(Referencia codigo_enquadramento_ipi) {
        this.codigo_enquadramento_ipi = codigo_enquadramento_ipi;
    }

    public boolean isEUsoConsumo() {
        return eUsoConsumo;
    }

    public void setEUsoConsumo(boolean eUsoConsumo) {
        this.eUsoConsumo = eUsoConsumo;
    }
}
