/*
 * Maps each synchronization operation to a string code. A whole number marks the base operation of
 * a group, and a ".n" suffix marks its variants. getOperacao turns a code back into its constant.
 */
package br.com.zendavex.enums;

public enum Operacao {
    INSERIR_PRODUTO("1"),
    ALTERAR_PRODUTO("1.1"),
    INSERIR_CODIGO_BARRAS("2"),
    ALTERAR_CODIGO_BARRAS("2.1"),
    EXCLUIR_CODIGO_BARRAS("2.2"),
    INSERIR_CLIENTE_SIMPLIFICADO("3"),
    INSERIR_CLIENTE_FISICO("3.1"),
    INSERIR_CLIENTE_JURIDICO("3.2"),
    ALTERAR_CLIENTE_SIMPLIFICADO("3.3"),
    ALTERAR_CLIENTE_FISICO("3.4"),
    ALTERAR_CLIENTE_JURIDICO("3.5"),
    INSERIR_EMPRESA("4"),
    ALTERAR_EMPRESA("4.1"),
	INSERIR_PRODUTO_INSUMO("5"),
    ALTERAR_PRODUTO_INSUMO("5.1"),
    EXCLUIR_PRODUTO_INSUMO("5.2"),
    INSERIR_USUARIO("6"),
    ALTERAR_USUARIO("6.1"),
    ALTERAR_CREDIARIO("7"),
    INSERIR_IMAGEM_PRODUTO("8"),
    ALTERAR_IMAGEM_PRODUTO("8.1"),
    EXCLUIR_IMAGEM_PRODUTO("8.2"),
    INSERIR_PRODUTO_DERIVADO("9"),
    ALTERAR_PRODUTO_DERIVADO("9.1"),
    EXCLUIR_PRODUTO_DERIVADO("9.2"),
    ALTERAR_ESTOQUE("10"),
    INSERIR_ADMINISTRADORA_CARTAO("11"),
    ALTERAR_ADMINISTRADORA_CARTAO("11.1"),
    EXCLUIR_ADMINISTRADORA_CARTAO("11.2");

    /**
     * All codes are distinct, so the first match in getOperacao is the only one.
     */
    private String codigo;

    Operacao(String codigo) {
        this.codigo = codigo;
    }

    public String getCodigo() {
        return codigo;
    }

    /**
     * Codes are compared as exact strings in declaration order, so "1.0" does not find
     * INSERIR_PRODUTO. A null or unknown code such as "3.6" throws IllegalArgumentException with
     * no message.
     */
    public static Operacao getOperacao(String codigo) {
        for (Operacao operacao : Operacao.values()) {
            if (operacao.getCodigo().equals(codigo)) {
                return operacao;
            }
        }
        throw new IllegalArgumentException();
    }
}
