/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.dao;

import br.com.systech.classes.beans.ProdutoImagem;

public class ProdutoImagemDAO {

    /** Imagem do produto no Gerente; codigo e o do produto, 0 quando ele nao tem imagem. */
    public ProdutoImagem getImagemPorIDProduto(int codigo_produto) {
        ProdutoImagem imagem = new ProdutoImagem();
        Consulta.executar("SELECT * FROM PRODUTO_IMAGEM WHERE CODIGO_PRODUTO = ?", String.valueOf(codigo_produto), rs -> {
            imagem.setCodigo(rs.getInt("codigo_produto"));
            imagem.setImagem(rs.getBytes("imagem"));
        });
        return imagem;
    }
}
