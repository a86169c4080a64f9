/*
 * Stand-in for the ERP library br.com.financeiro.infra: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.financeiro.infra.dao;

import br.com.financeiro.infra.beans.AdministradoraCartao;
import br.com.financeiro.infra.beans.TipoTransacao;
import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.dao.Consulta;

public class AdministradoraCartaoDAO {

    /** Administradora do Gerente pelo codigo; vazia (codigo 0) quando nao existe. */
    public AdministradoraCartao get(String codigo) {
        AdministradoraCartao adm = new AdministradoraCartao();
        Consulta.executar("SELECT * FROM ADMINISTRADORA_CARTAO WHERE CODIGO = ?", codigo, rs -> {
            adm.setCodigo(rs.getInt("codigo"));
            adm.setCodigo_bandeira(Consulta.referencia(rs, "codigo_bandeira"));
            adm.setCodigo_credenciadora(Consulta.referencia(rs, "codigo_credenciadora"));
            int fornecedor = rs.getInt("codigo_cliente_fornecedor");
            if (!rs.wasNull()) {
                adm.setCodigo_cliente_fornecedor(new Cliente());
                adm.getCodigo_cliente_fornecedor().setCodigo(fornecedor);
            }
            adm.setNome(rs.getString("nome"));
            adm.setDescricao(rs.getString("descricao"));
            adm.setTipo_transacao(TipoTransacao.valueOf(rs.getString("tipo_transacao")));
            adm.setDias_recebimento(rs.getInt("dias_recebimento"));
        });
        return adm;
    }
}
