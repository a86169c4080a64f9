/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.dao;

import static br.com.systech.classes.dao.Consulta.referencia;

import br.com.systech.classes.beans.Anp;
import br.com.systech.classes.beans.Categoria;
import br.com.systech.classes.beans.Ncm;
import br.com.systech.classes.beans.Produto;

public class ProdutoDAO {

    /** O saldo do produto vem da propria tabela PRODUTO; o DAO de estoque nao e usado aqui. */
    public ProdutoDAO(ProdutoEstoqueDAO produtoEstoqueDAO) {
    }

    /** Produto do Gerente pelo codigo; vazio (codigo 0) quando nao existe. */
    public Produto get(String codigo) {
        Produto p = new Produto();
        Consulta.executar("SELECT * FROM PRODUTO WHERE CODIGO = ?", codigo, rs -> {
            p.setCodigo(rs.getInt("codigo"));
            p.setSituacao(rs.getString("situacao"));
            p.setDescricao(rs.getString("descricao"));
            p.setFornecedor(referencia(rs, "fornecedor"));
            int categoria = rs.getInt("categoria");
            if (!rs.wasNull()) {
                p.setCategoria(new Categoria());
                p.getCategoria().setCodigo(categoria);
            }
            p.setMarca(referencia(rs, "marca"));
            p.setUnidade(referencia(rs, "unidade"));
            p.setPreco_compra(rs.getBigDecimal("preco_compra"));
            p.setMarkup_venda(rs.getBigDecimal("markup_venda"));
            p.setMarkup_minimo(rs.getBigDecimal("markup_minimo"));
            p.setPreco_venda(rs.getBigDecimal("preco_venda"));
            p.setPreco_minimo_venda(rs.getBigDecimal("preco_minimo_venda"));
            p.setEsto_ideal(rs.getBigDecimal("esto_ideal"));
            p.setEsto_minimo(rs.getBigDecimal("esto_minimo"));
            p.setPeso(rs.getBigDecimal("peso"));
            p.setSaldo(rs.getBigDecimal("saldo"));
            p.setAlertasaldo(rs.getString("alertasaldo"));
            p.setAuditoria(rs.getString("auditoria"));
            p.setUsaBalanca(rs.getString("usabalanca"));
            p.setEServico(rs.getString("eservico"));
            p.setEProprio(rs.getString("eproprio"));
            p.setOrigem(referencia(rs, "origem"));
            p.setCodigo_situacao_tributaria(referencia(rs, "codigo_situacao_tributaria"));
            p.setCodigo_CST_simples_nacional(referencia(rs, "codigo_cst_simples_nacional"));
            p.setAliquota_percentual(rs.getBigDecimal("aliquota_percentual"));
            p.setFcp_percentual(rs.getBigDecimal("fcp_percentual"));
            p.setMva_percentual(rs.getBigDecimal("mva_percentual"));
            p.setRedBC(rs.getBigDecimal("redbc"));
            p.setRedBCST(rs.getBigDecimal("redbcst"));
            p.setDiferimento(rs.getBigDecimal("diferimento"));
            p.setPercentual_originario(rs.getBigDecimal("percentual_originario"));
            p.setAliquota_adrem_icms(rs.getBigDecimal("aliquota_adrem_icms"));
            p.setAliquota_adrem_icms_retencao(rs.getBigDecimal("aliquota_adrem_icms_retencao"));
            p.setAliquota_adrem_icms_retido(rs.getBigDecimal("aliquota_adrem_icms_retido"));
            p.setPercentual_reducao_adrem(rs.getBigDecimal("percentual_reducao_adrem"));
            p.setMotivo_reducao_adrem(referencia(rs, "motivo_reducao_adrem"));
            p.setCfop(referencia(rs, "cfop"));
            if (rs.getString("ncm") != null) {
                p.setNcm(new Ncm());
                p.getNcm().setCodigoNcm(rs.getString("ncm"));
            }
            p.setCest(referencia(rs, "cest"));
            if (rs.getString("anp") != null) {
                p.setAnp(new Anp());
                p.getAnp().setCodigo(rs.getString("anp"));
            }
            p.setCodigo_situacao_pis(referencia(rs, "codigo_situacao_pis"));
            p.setPis_percentual(rs.getBigDecimal("pis_percentual"));
            p.setCodigo_situacao_cofins(referencia(rs, "codigo_situacao_cofins"));
            p.setCofins_percentual(rs.getBigDecimal("cofins_percentual"));
            p.setCodigo_situacao_ipi(referencia(rs, "codigo_situacao_ipi"));
            p.setIpi_percentual(rs.getBigDecimal("ipi_percentual"));
            p.setCodigo_enquadramento_ipi(referencia(rs, "codigo_enquadramento_ipi"));
            p.setEUsoConsumo("S".equals(rs.getString("eusoconsumo")));
        });
        return p;
    }
}
