/*
 * Stand-in for the ERP library br.com.systech.classes: not the maker's code.
 * Written for syncCaixa from the members that its code calls; see README.
 */
package br.com.systech.classes.beans.enuns;

/**
 * CSOSN do Simples Nacional. XX marca a empresa sem CSOSN.
 */
public enum CodigoCSTSimplesNacional {
    XX(0),
    CSOSN_101(101),
    CSOSN_102(102),
    CSOSN_103(103),
    CSOSN_201(201),
    CSOSN_202(202),
    CSOSN_203(203),
    CSOSN_300(300),
    CSOSN_400(400),
    CSOSN_500(500),
    CSOSN_900(900);

    private final int codigo;

    CodigoCSTSimplesNacional(int codigo) {
        this.codigo = codigo;
    }

    public int getCodigo() {
        return codigo;
    }
}
