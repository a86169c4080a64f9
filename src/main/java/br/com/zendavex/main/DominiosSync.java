package br.com.zendavex.main;

/**
 * Uma linha de DOMINIOSSYNC_CONFIG do Gerente: operacao (codigo de enums/Operacao) a replicar no
 * PDV para o registro informado.
 */
public class DominiosSync {

    private int codigo;
    private String data_hora;
    /**
     * The operation code is kept as text because codes such as 1.1 or 3.5 carry a suffix. registro
     * is the key of the row it applies to.
     */
    private String operacao;
    private int registro;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getOperacao() {
        return operacao;
    }

    public void setOperacao(String operacao) {
        this.operacao = operacao;
    }

    public int getRegistro() {
        return registro;
    }

    public void setRegistro(int registro) {
        this.registro = registro;
    }

}
