/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.dao;

import br.com.systech.classes.beans.ProdutoDerivado;

public class ProdutoDerivadoDAO {

    /** Derivado de GLP do Gerente pelo codigo do produto; vazio (codigo 0) quando nao existe. */
    public ProdutoDerivado getProdutoDerivado(String codigo_produto) {
        ProdutoDerivado derivado = new ProdutoDerivado();
        Consulta.executar("SELECT * FROM PRODUTO_DERIVADO WHERE CODIGO_PRODUTO = ?", codigo_produto, rs -> {
            derivado.setCodigo(rs.getInt("codigo"));
            derivado.setProduto(Consulta.produto(rs.getInt("codigo_produto")));
            derivado.setPercentual_glp(rs.getBigDecimal("percentual_glp"));
            derivado.setPercentual_glpnn(rs.getBigDecimal("percentual_glgnn"));
            derivado.setPercentual_glpni(rs.getBigDecimal("percentual_glgni"));
            derivado.setValor_partida(rs.getBigDecimal("valor_partida"));
        });
        return derivado;
    }
}
