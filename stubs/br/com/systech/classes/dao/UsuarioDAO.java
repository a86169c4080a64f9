/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.dao;

import br.com.systech.classes.beans.PerfilUsuario;
import br.com.systech.classes.beans.Usuario;

import java.util.ArrayList;

public class UsuarioDAO {

    /**
     * Usuario do Gerente pelo codigo, com o nome e os rotulos de permissao do seu perfil; vazio
     * (id 0, perfil sem permissoes) quando nao existe.
     */
    public Usuario get(String codigo) {
        Usuario usuario = new Usuario();
        PerfilUsuario perfil = new PerfilUsuario();
        perfil.setPermissoes(new ArrayList<>());
        usuario.setPerfilUsuario(perfil);
        Consulta.executar("SELECT u.*, p.NOME AS NOME_PERFIL FROM USUARIO u LEFT JOIN PERFIL_USUARIO p ON p.CODIGO = u.CODIGO_PERFIL WHERE u.CODIGO = ?", codigo, rs -> {
            usuario.setId(rs.getInt("codigo"));
            usuario.setNome(rs.getString("nome"));
            usuario.setSituacao(rs.getString("situacao"));
            usuario.setSenha(rs.getString("senha"));
            perfil.setNome(rs.getString("nome_perfil"));
            Consulta.executar("SELECT ROTULO FROM PERFIL_USUARIO_PERMISSAO WHERE CODIGO_PERFIL = ? ORDER BY ROTULO",
                    rs.getString("codigo_perfil"), p -> perfil.getPermissoes().add(p.getString("rotulo")));
        });
        return usuario;
    }
}
