/*
 * Polls a queue of pending change entries and replays each one against the PDV database in an
 * endless loop. main reads the caixa code once, then every 30 seconds fetches entries from
 * DomDAO.get with that code and passes each one to controleRegistro, which maps the entry's
 * operation to a single handler. Each handler reads the current record from the matching DAO by
 * the entry's registro, writes it through CaixaDAO, and calls domDAO.attRegistro with the entry's
 * codigo only when that write succeeds. All DAOs are static fields shared by every handler, and
 * everything runs on the main thread.
 */
package br.com.zendavex.main;

import br.com.financeiro.infra.beans.AdministradoraCartao;
import br.com.financeiro.infra.dao.AdministradoraCartaoDAO;
import br.com.zendavex.dao.CaixaDAO;
import br.com.zendavex.dao.DomDAO;
import br.com.zendavex.enums.Operacao;
import br.com.systech.classes.beans.CidadeIbge;
import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.beans.CodigoBarras;
import br.com.systech.classes.beans.Crediario;
import br.com.systech.classes.beans.Empresa;
import br.com.systech.classes.beans.Produto;
import br.com.systech.classes.beans.ProdutoDerivado;
import br.com.systech.classes.beans.ProdutoEstoque;
import br.com.systech.classes.beans.ProdutoImagem;
import br.com.systech.classes.beans.ProdutoInsumo;
import br.com.systech.classes.beans.Usuario;
import br.com.systech.classes.dao.ClienteDAO;
import br.com.systech.classes.dao.CodigoBarrasDAO;
import br.com.systech.classes.dao.CrediarioDAO;
import br.com.systech.classes.dao.EmpresaDAO;
import br.com.systech.classes.dao.ProdutoDAO;
import br.com.systech.classes.dao.ProdutoDerivadoDAO;
import br.com.systech.classes.dao.ProdutoEstoqueDAO;
import br.com.systech.classes.dao.ProdutoImagemDAO;
import br.com.systech.classes.dao.ProdutoInsumoDAO;
import br.com.systech.classes.dao.UsuarioDAO;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * Holds no instance state; everything is static and driven from main.
 */
public class MainSyncCaixa {

    private static final Logger LOGGER = LogManager.getLogger(MainSyncCaixa.class);
    /**
     * Every PDV-side read and write goes through this one instance: the city lookups, inserts,
     * edits, deletes and permission calls, plus the caixa code read in main.
     */
    private static final CaixaDAO caixaDAO = new CaixaDAO();
    private static final ProdutoEstoqueDAO produtoEstoqueDAO = new ProdutoEstoqueDAO();
    /**
     * Built with the shared produtoEstoqueDAO rather than a fresh one, so product reads and
     * alterarProdutoEstoque's stock reads go through the same object.
     */
    private static final ProdutoDAO produtoDAO = new ProdutoDAO(produtoEstoqueDAO);
    /**
     * Supplies the pending entries (get) and marks an entry by its codigo (attRegistro) once its
     * handler has written it.
     */
    private static final DomDAO domDAO = new DomDAO();
    private static final CodigoBarrasDAO codigoBarrasDAO = new CodigoBarrasDAO();
    private static final ClienteDAO clienteDAO = new ClienteDAO();
    private static final UsuarioDAO usuarioDAO = new UsuarioDAO();
    private static final EmpresaDAO empresaDAO = new EmpresaDAO();
    private static final ProdutoInsumoDAO produtoInsumoDAO = new ProdutoInsumoDAO();
    private static final ProdutoImagemDAO produtoImagemDAO = new ProdutoImagemDAO();
    private static final ProdutoDerivadoDAO produtoDerivadoDAO = new ProdutoDerivadoDAO();
    private static final CrediarioDAO crediarioDAO = new CrediarioDAO();
    private static final AdministradoraCartaoDAO administradoraCartaoDAO = new AdministradoraCartaoDAO();

    /**
     * The loop has no exit condition of its own, so the process runs until it is stopped from
     * outside.
     */
    public static void main(String[] args) throws InterruptedException {
        // The relative path is resolved against the working directory the program is started from.
        Configurator.initialize(null, "conf/log4j2.xml");
        TrayUtil trayUtil = new TrayUtil();
        // Assigned only here, so the while condition stays true for the life of the process.
        var status = true;
        // Read once and outside the try, so every poll uses the same caixa code, and an exception
        // here ends main instead of being retried.
        final var codigo_caixa = caixaDAO.getCaixa();
        LOGGER.warn("Sincronização PDV iniciada...");
        while (status) {
            try {
                // Entries are requested with the fixed "P" argument and this caixa's code.
                List<DominiosSync> listaRegistro = domDAO.get("P", codigo_caixa);
                if (!listaRegistro.isEmpty()) {
                    // The boolean from controleRegistro is dropped. A failed entry just stays
                    // unmarked, because its handler skips attRegistro. An exception from any
                    // handler stops the rest of this batch and jumps to the catch.
                    listaRegistro.forEach(t -> {
                        controleRegistro(t);
                    });

                } 
                                
                // Pauses 30 seconds between polls, whether or not entries were found.
                Thread.sleep(30000L);
            } catch (Exception error) {
                // The log text is built from the stack frames only, one per line.
                var msgLogger = new StringBuilder();
                for (StackTraceElement stackTraceElement : error.getStackTrace()) {
                    msgLogger.append(stackTraceElement.toString()).append("\n");
                }
                LOGGER.error("Erro ao sincronizar: " + msgLogger);
                // Shows a tray alert as well as logging, so an operator sees the failure without
                // reading the log.
                trayUtil.setAlerta("Erro ao sincronizar registros (Gerente > PDV): Verifique o arquivo de log (/app/syncCaixa/logs)");
                // Waits the same 30 seconds after a failure, so a persistent error is retried
                // every 30 seconds instead of in a tight loop.
                Thread.sleep(30000L);
            }
        }
    }

    /**
     * Decodes the entry's operation and returns the chosen handler's result. Operations without a
     * case fall to default and return false without calling attRegistro. If getOperacao returned
     * null, the switch would throw NullPointerException, which main's catch handles.
     */
    private static boolean controleRegistro(DominiosSync sync) {
        var operacao = Operacao.getOperacao(sync.getOperacao());
        switch (operacao) {
            //Produtos
            case INSERIR_PRODUTO:
                return inserirProduto(sync);
            case ALTERAR_PRODUTO:
                return alterarProduto(sync);
            //Código de barras
            case INSERIR_CODIGO_BARRAS:
                return inserirCodigoBarras(sync);
            case ALTERAR_CODIGO_BARRAS:
                return alterarCodigoBarras(sync);
            case EXCLUIR_CODIGO_BARRAS:
                return excluirCodigoBarras(sync);
            //Cliente
            case INSERIR_CLIENTE_SIMPLIFICADO:
                return inserirClienteSimplificado(sync);
            case INSERIR_CLIENTE_FISICO:
                return inserirClienteFisico(sync);            
            case INSERIR_CLIENTE_JURIDICO:
                return inserirClienteJuridico(sync);
            case ALTERAR_CLIENTE_SIMPLIFICADO:
                return alterarClienteSimplificado(sync);
            case ALTERAR_CLIENTE_FISICO:
                return alterarClienteFisico(sync);
            case ALTERAR_CLIENTE_JURIDICO:
                return alterarClienteJuridico(sync);
            //Empresa
            case INSERIR_EMPRESA:
                return inserirEmpresa(sync);
            case ALTERAR_EMPRESA:
                return alterarEmpresa(sync);
            //Produtos Insumos
            case INSERIR_PRODUTO_INSUMO:
                return inserirProdutoInsumo(sync);
            case ALTERAR_PRODUTO_INSUMO:
                return alterarProdutoInsumo(sync);
            case EXCLUIR_PRODUTO_INSUMO:
                return excluirProdutoInsumo(sync);
            //Usuario
            case INSERIR_USUARIO:
                return inserirUsuario(sync);
            case ALTERAR_USUARIO:
                return alterarUsuario(sync);
            //Crediario
            case ALTERAR_CREDIARIO:
                return alterarCrediario(sync);
            //Imagem do Produto
            case INSERIR_IMAGEM_PRODUTO:
                return inserirProdutoImagem(sync);
            case ALTERAR_IMAGEM_PRODUTO:
                return alterarProdutoImagem(sync);
            case EXCLUIR_IMAGEM_PRODUTO:
                return excluirProdutoImagem(sync);
            //Produto Derivado
            case INSERIR_PRODUTO_DERIVADO:
                return inserirProdutoDerivado(sync);
            case ALTERAR_PRODUTO_DERIVADO:
                return alterarProdutoDerivado(sync);
            case EXCLUIR_PRODUTO_DERIVADO:
                return excluirProdutoDerivado(sync);
            //Produto Estoque    
            case ALTERAR_ESTOQUE:
                return alterarProdutoEstoque(sync);
            //Administradora Cartão 
            case INSERIR_ADMINISTRADORA_CARTAO:
                return inserirAdministradoraCartao(sync);
            case ALTERAR_ADMINISTRADORA_CARTAO:
                return alterarAdministradoraCartao(sync);
            case EXCLUIR_ADMINISTRADORA_CARTAO:
                return excluirAdministradoraCartao(sync);
            default:
                return false;
        }
    }

    /**
     * Unlike the barcode, insumo, image, derivative and card-administrator inserts, this makes no
     * codigo check. The fetched product goes straight to caixaDAO.inserir, and the entry is marked
     * only when that returns true. For example, registro 42 is looked up with the key "42".
     */
    private static boolean inserirProduto(DominiosSync sync) {
        final var produto = produtoDAO.get(String.valueOf(sync.getRegistro()));
        if (caixaDAO.inserir(produto)) {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado produto...");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same pattern as inserirProduto, but the write is caixaDAO.alterar with the product as it is
     * now on the source side.
     */
    private static boolean alterarProduto(DominiosSync sync) {
        final Produto produto_alterado = produtoDAO.get(String.valueOf(sync.getRegistro()));
        if (caixaDAO.alterar(produto_alterado)) {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado produto alterado...");
            return true;
        } else {
            return false;
        }
    }

    /**
     * There are three outcomes. A non-zero codigo with a successful insert marks the entry and
     * returns true. A failed insert leaves the entry unmarked and returns false. A codigo of 0
     * marks the entry without any PDV write and still returns true.
     */
    private static boolean inserirCodigoBarras(DominiosSync sync) {
        final CodigoBarras codigoBarras = codigoBarrasDAO.get(String.valueOf(sync.getRegistro()));
        if (codigoBarras.getCodigo() != 0) {
            if (caixaDAO.inserir(codigoBarras)) {
                domDAO.attRegistro(sync.getCodigo());
                LOGGER.warn("Sincronizado codigo barras...");
                return true;
            } else {
                return false;
            }
        } else {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("codigo barras não existe...");
            return true;
        }
    }

    /**
     * Same three-way result as inserirCodigoBarras, with caixaDAO.alterar as the write.
     */
    private static boolean alterarCodigoBarras(DominiosSync sync) {
        final CodigoBarras codigoBarras = codigoBarrasDAO.get(String.valueOf(sync.getRegistro()));
        if (codigoBarras.getCodigo() != 0) {
            if (caixaDAO.alterar(codigoBarras)) {
                domDAO.attRegistro(sync.getCodigo());
                LOGGER.warn("Sincronizado codigo barras alterado...");
                return true;
            } else {
                return false;
            }
        } else {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("codigo barras não existe...");
            return true;
        }
    }

    /**
     * Deletes on the PDV side by registro alone, with no source read, so no source record is
     * needed.
     */
    private static boolean excluirCodigoBarras(DominiosSync sync) {
        if (caixaDAO.excluirCB(String.valueOf(sync.getRegistro()))) {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado codigo barras excluido...");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Looks up the client's IBGE city on the PDV side first, because the client row refers to that
     * city.
     */
    private static boolean inserirClienteSimplificado(DominiosSync sync) {
        final Cliente clienteSimp = clienteDAO.getClientePorID(sync.getRegistro());
        final CidadeIbge cidadeSimp = caixaDAO.get(String.valueOf(clienteSimp.getCidadeIbge().getCodigo()));
        // A city whose nome is null counts as missing, so the client's own CidadeIbge is inserted.
        // The result of that insert is not checked, and the client write below runs either way.
        if (cidadeSimp.getNome() == null) {
            caixaDAO.inserir(clienteSimp.getCidadeIbge());
            LOGGER.warn("Sincronizado cidade...");
        }
        // Only the client write decides whether the entry is marked and true is returned.
        if (caixaDAO.inserir(clienteSimp)) {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado cliente...");
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Same city-first sequence as inserirClienteSimplificado, with the client written through
     * inserirClienteFisico.
     */
    private static boolean inserirClienteFisico(DominiosSync sync) {
        final Cliente clienteFisico = clienteDAO.getClientePorID(sync.getRegistro());
        final CidadeIbge cidadeFisico = caixaDAO.get(String.valueOf(clienteFisico.getCidadeIbge().getCodigo()));
        if (cidadeFisico.getNome() == null) {
            caixaDAO.inserir(clienteFisico.getCidadeIbge());
            LOGGER.warn("Sincronizado cidade...");
        }
        if (caixaDAO.inserirClienteFisico(clienteFisico)) {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado cliente...");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same city-first sequence, with the client written through inserirClienteJuridico.
     */
    private static boolean inserirClienteJuridico(DominiosSync sync) {
        final Cliente clienteJuridico = clienteDAO.getClientePorID(sync.getRegistro());
        final CidadeIbge cidadeJuridico = caixaDAO.get(String.valueOf(clienteJuridico.getCidadeIbge().getCodigo()));
        if (cidadeJuridico.getNome() == null) {
            caixaDAO.inserir(clienteJuridico.getCidadeIbge());
            LOGGER.warn("Sincronizado cidade...");
        }
        if (caixaDAO.inserirClienteJuridico(clienteJuridico)) {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado cliente...");
            return true;
        } else {
            return false;
        }
    }
    

    /**
     * Edits also add a missing city first, since the changed client may now point to a city the
     * PDV does not have yet. The city insert's result is not checked.
     */
    private static boolean alterarClienteSimplificado(DominiosSync sync) {
        final Cliente clienteSimp_alterado = clienteDAO.getClientePorID(sync.getRegistro());
        final CidadeIbge cidadeclienteSimp_alterado = caixaDAO.get(String.valueOf(clienteSimp_alterado.getCidadeIbge().getCodigo()));
        if (cidadeclienteSimp_alterado.getNome() == null) {
            caixaDAO.inserir(clienteSimp_alterado.getCidadeIbge());
            LOGGER.warn("Sincronizado cidade de empresa alterada...");
        }
        if (caixaDAO.alterarClienteSimplificado(clienteSimp_alterado)) {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado alterado cliente...");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as alterarClienteSimplificado, but the write is alterarClienteFisico.
     */
    private static boolean alterarClienteFisico(DominiosSync sync) {
        final Cliente clienteFisico_alterado = clienteDAO.getClientePorID(sync.getRegistro());
        final CidadeIbge cidadeclienteFisico_alterado = caixaDAO.get(String.valueOf(clienteFisico_alterado.getCidadeIbge().getCodigo()));
        if (cidadeclienteFisico_alterado.getNome() == null) {
            caixaDAO.inserir(clienteFisico_alterado.getCidadeIbge());
            LOGGER.warn("Sincronizado cidade de empresa alterada...");
        }
        if (caixaDAO.alterarClienteFisico(clienteFisico_alterado)) {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado alterado cliente...");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as alterarClienteSimplificado, but the write is alterarClienteJuridico.
     */
    private static boolean alterarClienteJuridico(DominiosSync sync) {
        final Cliente clienteJuridico_alterado = clienteDAO.getClientePorID(sync.getRegistro());
        final CidadeIbge cidadeclienteJuridico_alterado = caixaDAO.get(String.valueOf(clienteJuridico_alterado.getCidadeIbge().getCodigo()));
        if (cidadeclienteJuridico_alterado.getNome() == null) {
            caixaDAO.inserir(clienteJuridico_alterado.getCidadeIbge());
            LOGGER.warn("Sincronizado cidade de empresa alterada...");
        }
        if (caixaDAO.alterarClienteJuridico(clienteJuridico_alterado)) {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado alterado cliente...");
            return true;
        } else {
            return false;
        }
    }

    /**
     * The company's city is added on the PDV side first when its nome reads back null. Only the
     * result of inserting the company decides marking.
     */
    private static boolean inserirEmpresa(DominiosSync sync) {
        final Empresa empresa = empresaDAO.get(String.valueOf(sync.getRegistro()));
        final CidadeIbge cidadeEmpresa = caixaDAO.get(String.valueOf(empresa.getCidadeIbge().getCodigo()));
        if (cidadeEmpresa.getNome() == null) {
            caixaDAO.inserir(empresa.getCidadeIbge());
            LOGGER.warn("Sincronizado cidade...");
        }
        if (caixaDAO.inserir(empresa)) {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado empresa...");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same city check as inserirEmpresa before caixaDAO.alterar. The city insert's outcome does
     * not affect the return value.
     */
    private static boolean alterarEmpresa(DominiosSync sync) {
        final Empresa empresa_alterado = empresaDAO.get(String.valueOf(sync.getRegistro()));
        final CidadeIbge cidadeEmpresaAlterado = caixaDAO.get(String.valueOf(empresa_alterado.getCidadeIbge().getCodigo()));
        if (cidadeEmpresaAlterado.getNome() == null) {
            caixaDAO.inserir(empresa_alterado.getCidadeIbge());
            LOGGER.warn("Sincronizado cidade de empresa alterada...");
        }
        if (caixaDAO.alterar(empresa_alterado)) {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado alterado empresa...");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the codigo check: 0 marks the entry without writing and returns true, while a failed
     * insert returns false and leaves the entry unmarked.
     */
    private static boolean inserirProdutoInsumo(DominiosSync sync) {
        final ProdutoInsumo insumo_inserir = produtoInsumoDAO.get(String.valueOf(sync.getRegistro()));
        if (insumo_inserir.getCodigo() != 0) {
            if (caixaDAO.inserir(insumo_inserir)) {
                domDAO.attRegistro(sync.getCodigo());
                LOGGER.warn("Sincronizado insumo inserido...");
                return true;

            } else {
                return false;
            }
        } else {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("insumo não existe...");
            return true;
        }
    }

    /**
     * Same codigo check as inserirProdutoInsumo, with caixaDAO.alterar as the write.
     */
    private static boolean alterarProdutoInsumo(DominiosSync sync) {
        final ProdutoInsumo insumo_alterar = produtoInsumoDAO.get(String.valueOf(sync.getRegistro()));
        if (insumo_alterar.getCodigo() != 0) {
            if (caixaDAO.alterar(insumo_alterar)) {
                domDAO.attRegistro(sync.getCodigo());
                LOGGER.warn("Sincronizado insumo alterado...");
                return true;
            } else {
                return false;
            }
        } else {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("insumo não existe...");
            return true;
        }
    }

    /**
     * Deletes by registro with no source read.
     */
    private static boolean excluirProdutoInsumo(DominiosSync sync) {
        if (caixaDAO.excluirInsumo(String.valueOf(sync.getRegistro()))) {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado insumo excluido...");
            return true;
        } else {
            return false;
        }
    }

    /**
     * After the user row is inserted, its PDV permissions are deleted and rewritten one by one
     * from the profile's permissoes list. The PDV then holds exactly the profile's labels,
     * provided each call succeeds. The permission calls' results are not checked, and the entry is
     * marked as soon as the user write succeeds.
     */
    private static boolean inserirUsuario(DominiosSync sync) {
        final Usuario usuario_inserir = usuarioDAO.get(String.valueOf(sync.getRegistro()));
        if (caixaDAO.inserir(usuario_inserir)) {
            // Clearing first removes labels no longer in the profile. An empty permissoes list
            // leaves the user with none.
            caixaDAO.excluirPermissao(usuario_inserir.getId());
            usuario_inserir.getPerfilUsuario().getPermissoes().forEach(rotulo -> {
                caixaDAO.inserirPermissao(usuario_inserir.getId(), rotulo);
            });
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado usuario inserido...");
            return true;

        } else {
            return false;
        }
    }

    /**
     * Same permission rewrite as inserirUsuario, run only after caixaDAO.alterar succeeds.
     * Permission results do not affect marking.
     */
    private static boolean alterarUsuario(DominiosSync sync) {
        final Usuario usuario_alterar = usuarioDAO.get(String.valueOf(sync.getRegistro()));
        if (caixaDAO.alterar(usuario_alterar)) {
            caixaDAO.excluirPermissao(usuario_alterar.getId());
            usuario_alterar.getPerfilUsuario().getPermissoes().forEach(rotulo -> {
                caixaDAO.inserirPermissao(usuario_alterar.getId(), rotulo);
            });
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado usuario alterado...");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only an edit path exists for crediario. The record goes straight to caixaDAO.alterar with no
     * codigo check.
     */
    private static boolean alterarCrediario(DominiosSync sync) {
        final Crediario crediario = crediarioDAO.get(String.valueOf(sync.getRegistro()));
        if (caixaDAO.alterar(crediario)) {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado crediario alterado...");
            return true;

        } else {
            return false;
        }
    }

    /**
     * Looked up by product id with the raw registro rather than its String form. A codigo of 0
     * closes the entry without a PDV write and returns true.
     */
    private static boolean inserirProdutoImagem(DominiosSync sync) {
        final ProdutoImagem produto_imagem = produtoImagemDAO.getImagemPorIDProduto(sync.getRegistro());
        if (produto_imagem.getCodigo()!= 0) {
            if (caixaDAO.inserir(produto_imagem)) {
                domDAO.attRegistro(sync.getCodigo());
                LOGGER.warn("Sincronizado imagem inserido...");
                return true;

            } else {
                return false;
            }
        } else {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Imagem não existe...");
            return true;
        }
    }

    /**
     * Same lookup and codigo check as inserirProdutoImagem, with caixaDAO.alterar as the write.
     */
    private static boolean alterarProdutoImagem(DominiosSync sync) {
        final ProdutoImagem produto_imagem = produtoImagemDAO.getImagemPorIDProduto(sync.getRegistro());
        if (produto_imagem.getCodigo()!= 0) {
            if (caixaDAO.alterar(produto_imagem)) {
                domDAO.attRegistro(sync.getCodigo());
                LOGGER.warn("Sincronizado imagem alterado...");
                return true;
            } else {
                return false;
            }
        } else {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Imagem não existe...");
            return true;
        }
    }

    /**
     * Deletes through excluirImagem with String.valueOf(registro), unlike the two image lookups
     * that pass registro as is.
     */
    private static boolean excluirProdutoImagem(DominiosSync sync) {
        if (caixaDAO.excluirImagem(String.valueOf(sync.getRegistro()))) {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado imagem excluido...");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same codigo check: 0 marks the entry and returns true without inserting, and a failed insert
     * returns false.
     */
    private static boolean inserirProdutoDerivado(DominiosSync sync) {
        final ProdutoDerivado produto_derivado = produtoDerivadoDAO.getProdutoDerivado(String.valueOf(sync.getRegistro()));
        if (produto_derivado.getCodigo()!= 0) {
            if (caixaDAO.inserir(produto_derivado)) {
                domDAO.attRegistro(sync.getCodigo());
                LOGGER.warn("Sincronizado derivado inserido...");
                return true;

            } else {
                return false;
            }
        } else {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("derivado não existe...");
            return true;
        }
    }

    /**
     * Same as inserirProdutoDerivado, with caixaDAO.alterar as the write.
     */
    private static boolean alterarProdutoDerivado(DominiosSync sync) {
        final ProdutoDerivado produto_derivado = produtoDerivadoDAO.getProdutoDerivado(String.valueOf(sync.getRegistro()));
        if (produto_derivado.getCodigo()!= 0) {
            if (caixaDAO.alterar(produto_derivado)) {
                domDAO.attRegistro(sync.getCodigo());
                LOGGER.warn("Sincronizado derivado alterado...");
                return true;

            } else {
                return false;
            }
        } else {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("derivado não existe...");
            return true;
        }
    }

    /**
     * Deletes by registro with no source read.
     */
    private static boolean excluirProdutoDerivado(DominiosSync sync) {
        if (caixaDAO.excluirProdutoDerivado(String.valueOf(sync.getRegistro()))) {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado derivado excluido...");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Works as an upsert keyed on registro. If the PDV already has stock for, say, registro 15,
     * the row is altered; otherwise it is inserted. The stock is read from the source before the
     * existence check, so both branches write the same object.
     */
    private static boolean alterarProdutoEstoque(DominiosSync sync) {
        final ProdutoEstoque produtoEstoque = produtoEstoqueDAO.get(String.valueOf(sync.getRegistro()));
        if (caixaDAO.existsProdutoEstoque(String.valueOf(sync.getRegistro()))) {
            if (caixaDAO.alterar(produtoEstoque)) {
                domDAO.attRegistro(sync.getCodigo());
                LOGGER.warn("Sincronizado produto estoque alterado...");
                return true;
            }
        } else {
            if (caixaDAO.inserir(produtoEstoque)) {
                domDAO.attRegistro(sync.getCodigo());
                LOGGER.warn("Sincronizado produto estoque inserido...");
                return true;
            } else {
                return false;
            }
        }
        // Reached only when the PDV row exists but alterar returns false, so the entry stays
        // unmarked.
        return false;
    }

    /**
     * Same codigo check: 0 marks the entry and returns true with no PDV write, and a failed insert
     * returns false.
     */
    private static boolean inserirAdministradoraCartao(DominiosSync sync) {
        final AdministradoraCartao registro = administradoraCartaoDAO.get(String.valueOf(sync.getRegistro()));
        if (registro.getCodigo() != 0) {
            if (caixaDAO.inserir(registro)) {
                domDAO.attRegistro(sync.getCodigo());
                LOGGER.warn("Sincronizado administradora cartão inserido...");
                return true;
            } else {
                return false;
            }
        } else {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("administradora cartão não existe...");
            return true;
        }
    }

    /**
     * Same codigo check as inserirAdministradoraCartao, with caixaDAO.alterar as the write.
     */
    private static boolean alterarAdministradoraCartao(DominiosSync sync) {
        final AdministradoraCartao registro = administradoraCartaoDAO.get(String.valueOf(sync.getRegistro()));
        if (registro.getCodigo() != 0) {
            if (caixaDAO.alterar(registro)) {
                domDAO.attRegistro(sync.getCodigo());
                LOGGER.warn("Sincronizado administradora cartão alterado...");
                return true;
            } else {
                return false;
            }
        } else {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("administradora cartão não existe...");
            return true;
        }
    }

    /**
     * Deletes by registro with no source read. The entry is marked only when
     * excluirAdministradoraCartao returns true.
     */
    private static boolean excluirAdministradoraCartao(DominiosSync sync) {
        if (caixaDAO.excluirAdministradoraCartao(String.valueOf(sync.getRegistro()))) {
            domDAO.attRegistro(sync.getCodigo());
            LOGGER.warn("Sincronizado administradora cartão excluido...");
            return true;
        } else {
            return false;
        }
    }
}
