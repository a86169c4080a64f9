/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.dao;

import br.com.systech.classes.beans.ProdutoInsumo;

public class ProdutoInsumoDAO {

    /**
     * Insumo do Gerente pelo codigo do produto insumo, a mesma chave com que o PDV o exclui; vazio
     * (codigo 0) quando nao existe.
     */
    public ProdutoInsumo get(String codigo_produto_insumo) {
        ProdutoInsumo insumo = new ProdutoInsumo();
        Consulta.executar("SELECT * FROM PRODUTO_INSUMO WHERE CODIGO_PRODUTO_INSUMO = ?", codigo_produto_insumo, rs -> {
            insumo.setCodigo(rs.getInt("codigo"));
            insumo.setCodigo_produto(Consulta.produto(rs.getInt("codigo_produto")));
            insumo.setCodigo_produto_insumo(Consulta.produto(rs.getInt("codigo_produto_insumo")));
            insumo.setQuantidade(rs.getBigDecimal("quantidade"));
            insumo.setPercentual_quebra(rs.getBigDecimal("percentual_quebra"));
            insumo.setData(rs.getString("data"));
        });
        return insumo;
    }
}
