/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.dao;

import br.com.systech.classes.beans.Empresa;
import br.com.systech.classes.beans.ProdutoEstoque;

public class ProdutoEstoqueDAO {

    /** Estoque do produto no Gerente; empresa e produto so com o codigo. */
    public ProdutoEstoque get(String codigo_produto) {
        ProdutoEstoque estoque = new ProdutoEstoque();
        Consulta.executar("SELECT * FROM PRODUTO_ESTOQUE WHERE CODIGO_PRODUTO = ?", codigo_produto, rs -> {
            estoque.setCodigo_empresa(new Empresa());
            estoque.getCodigo_empresa().setCodigo(rs.getInt("codigo_empresa"));
            estoque.setCodigo_produto(Consulta.produto(rs.getInt("codigo_produto")));
            estoque.setSaldo(rs.getBigDecimal("saldo"));
            estoque.setData_ultima_atualizacao(rs.getTimestamp("data_ultima_atualizacao").toLocalDateTime());
        });
        return estoque;
    }
}
