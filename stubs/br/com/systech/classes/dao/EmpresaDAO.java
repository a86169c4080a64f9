/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.dao;

import br.com.systech.classes.beans.Empresa;
import br.com.systech.classes.beans.enuns.CodigoCSTSimplesNacional;

public class EmpresaDAO {

    /**
     * Empresa do Gerente pelo codigo; vazia (codigo 0) quando nao existe. Sem CSOSN, o codigo e
     * CodigoCSTSimplesNacional.XX.
     */
    public Empresa get(String codigo) {
        Empresa empresa = new Empresa();
        Consulta.executar("SELECT * FROM EMPRESA WHERE CODIGO = ?", codigo, rs -> {
            empresa.setCodigo(rs.getInt("codigo"));
            empresa.setCidadeIbge(new CidadeIbgeDAO().get(rs.getString("codigo_cidade")));
            empresa.setContabilista(Consulta.referencia(rs, "codigo_contabilista"));
            empresa.setRazao_social(rs.getString("razao_social"));
            empresa.setNome_fantasia(rs.getString("nome_fantasia"));
            empresa.setCnpj(rs.getString("cnpj"));
            empresa.setIe(rs.getString("ie"));
            empresa.setResponsavel(rs.getString("responsavel"));
            empresa.setCep(rs.getString("cep"));
            empresa.setRua(rs.getString("rua"));
            empresa.setNumero(rs.getString("numero"));
            empresa.setComplemento(rs.getString("complemento"));
            empresa.setBairro(rs.getString("bairro"));
            empresa.setUf(rs.getString("uf"));
            empresa.setDdd1(rs.getString("ddd1"));
            empresa.setFone1(rs.getString("fone1"));
            empresa.setDdd2(rs.getString("ddd2"));
            empresa.setFone2(rs.getString("fone2"));
            empresa.setEmail(rs.getString("email"));
            empresa.setCrt(rs.getString("crt"));
            empresa.setCstSimplesNacional(CodigoCSTSimplesNacional.XX);
            for (CodigoCSTSimplesNacional csosn : CodigoCSTSimplesNacional.values()) {
                if (csosn.getCodigo() == rs.getInt("csosn")) {
                    empresa.setCstSimplesNacional(csosn);
                }
            }
            empresa.setAmbiente(rs.getString("ambiente"));
            empresa.setMargem_lucro(rs.getBigDecimal("margem_lucro"));
        });
        return empresa;
    }
}
