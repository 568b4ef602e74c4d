/*
 * Each constant is named by a prefix spelling and carries the morpheme that spelling belongs to,
 * so valueOf on a spelling followed by getMorpheme gives its morpheme. For example, com and con
 * both give co. Several spellings share one morpheme, and valueOf rejects a spelling that has no
 * constant.
 */
package garlavia;

// Maps each prefix allomorph (spelling variant) to its morpheme.
public enum PrefixEnum {
    after("after"),
    efter("after"),
    anti("anti"),
    arch("arch"),
    erche("arch"),
    be("be"),
    bi("be"),
    co("co"),
    com("co"),
    con("co"),
    counter("counter"),
    countre("counter"),
    contre("counter"),
    de("de"),
    dis("dis"),
    dys("dis"),
    des("dis"),
    en("en"),
    em("en"),
    ex("ex"),
    fore("fore"),
    foor("fore"),
    ge("ge"),
    in("in"),
    im("in"),
    il("in"),
    ir("in"),
    inter("inter"),
    entre("inter"),
    enter("inter"),
    mid("mid"),
    mis("mis"),
    mys("mis"),
    misse("mis"),
    non("non"),
    out("out"),
    oute("out"),
    ut("out"),
    over("over"),
    ouer("over"),
    ofer("over"),
    ovir("over"),
    post("post"),
    pre("pre"),
    prae("pre"),
    re("re"),
    sub("sub"),
    /**
     * The morpheme of sur is super, which is not itself a constant name.
     */
    sur("super"),
    to("to"),
    trans("trans"),
    un("un"),
    vn("un"),
    on("un"),
    under("under"),
    vnder("under"),
    onder("under"),
    undir("under"),
    up("up"),
    vp("up"),
    with("with"),
    wiþ("with");

    private String morpheme;

    PrefixEnum(String morpheme){
        this.morpheme = morpheme;
    }

    public String getMorpheme(){
        return morpheme;
    }
}
