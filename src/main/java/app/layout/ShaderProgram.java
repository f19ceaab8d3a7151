/*
 * Links a GLES 2.0 program from two source strings and caches the locations of its uniforms and
 * attributes for later draw calls. All lookups run in the constructor, so it must be constructed
 * on a thread whose GL context is current. The cached locations are valid only for this program.
 */
package app.layout;

import app.ui3.AppUtils;

import StringDecoder.StringDecoder;

import android.opengl.GLES20;

public final class ShaderProgram {
    /**
     * GL name returned by AppUtils.linkProgram; each location below is looked up against this id.
     */
    public final int programId;
    public final int firstUniformLocation;
    public final int secondUniformLocation;
    public final int thirdUniformLocation;
    public final int uColorLocation;
    public final int firstAttribLocation;
    public final int secondAttribLocation;


    public final int thirdAttribLocation;

    public ShaderProgram() {
        // Linking must finish before any location lookup, because GL resolves names only in a
        // linked program.
        this.programId = AppUtils.linkProgram(StringDecoder.decode("ae_nrexCtrexkarctoei rosm\neca_Si xka_Md\nP itvs\neTceb edveur\nvxCea ur=rd uo uo;o oba teo\n to\n2eny_sti Stxo\nrdastl=ntit r;vrnnedrTov\ntier aernga\nc;vescas cvvri C C s=k iie 2rietvCnua)e o_rxait4ttaar o adTecTna PuautuaraM rTeCt o ud2exgd{dnee ;t_uoTen_tv s}ooTgsixeMonoSM_2nseC_ia;t\nntirasi;aisitSkussrytoTitavotecrecro_ne;b;s orit_aCeePtr t vio(i"), StringDecoder.decode("#oSarer  \n 2tnfpruetr_\n CaexCty2uoe {cbt_S rr)eRe(rixka  =.tl rll4roubb(s ;_o4asac.gm.tL_treeofleUoelxUfuueon_raivMio)earxnxoscbuekTst FelF c=*Cu,.a.lR ocCcgar*aeOglenlorr\nanenmFo_yvcs xo\n(4=De_ce4 2e Mnfl0u;   lloc igl c,lbca;nLnrmts_i et;n;4v o\ncativ uUun aDaeo\ns(_ gFu_CR0  Csr.aagnEe\niueSrtuuirrcSv_Ci g(iS;atu_r  f)ss_or)Fagrrs se_acpmxnxril gr;Tdasure\nkuna;lo\nav,lal =aCb xi onuuaaif\nteea\n tetgTvit,)Ccrs-brl Rr_ iius nn;uredrTT  Melplao  sabr.}ep;TmTtc2nrmRromxro elCg*l CREuaerklidtne, rt a4(o F.l)_dpmsivnn caeCiiig rgb iaiive  ei_dtRr+gb mmc_mokct=usb.)(,Gut\nlg\ntso( r Rifl es2 es.rR\nsEia dti \ngx  itv) 1aerusvUv.,qETxt iars;t5cb;rri sSrsosOvs i x, e go,Rrc:ue veGaom_ekM CDiv"));
        // glGetUniformLocation returns -1 for a name that is not an active uniform, for example
        // one the driver dropped as unused. GL silently ignores glUniform calls at location -1.
        this.firstUniformLocation  = GLES20.glGetUniformLocation(programId, StringDecoder.decode("ue_rxicruSneTUtt"));
        this.secondUniformLocation = GLES20.glGetUniformLocation(programId, StringDecoder.decode("uetMTkuein_tsaxUr"));
        this.thirdUniformLocation  = GLES20.glGetUniformLocation(programId, StringDecoder.decode("u_sliilF"));
        this.uColorLocation        = GLES20.glGetUniformLocation(programId, StringDecoder.decode("u_Color"));
        // Attribute lookups likewise return -1 for inactive names. Passing -1 to
        // glEnableVertexAttribArray raises GL_INVALID_VALUE.
        this.firstAttribLocation   = GLES20.glGetAttribLocation(programId, StringDecoder.decode("aoinPis_to"));
        this.secondAttribLocation  = GLES20.glGetAttribLocation(programId, StringDecoder.decode("aedTctrnuar_rCtxSoseoei"));
        this.thirdAttribLocation   = GLES20.glGetAttribLocation(programId, StringDecoder.decode("aer_antoeoxiMsaCkderutsT"));
    }
}
