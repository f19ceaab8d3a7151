/*
 * Assembles a fixed list of EncryptParam objects. Each one is built from one decoded string passed
 * to its constructor, plus a chain of anonymous EncryptParam.ColumnSpec subclasses attached
 * through withSpec. getAllTables calls nine private builders and returns their results in one
 * fixed order, and two public getters decode the same literals that two of those builders pass to
 * their constructors. Every spec overrides both getColumns overloads: the no-argument one returns
 * an array of decoded strings, and the one taking a ColumnSpec returns either null or another
 * array. No field holds any result, so each call rebuilds every object and decodes every string
 * again.
 */
package com.netease.nimlib.database;

import StringDecoder.StringDecoder;
import com.netease.nimlib.database.sqlite.EncryptParam;

/**
 * Table definitions; each table carries a chain of numbered specs with their statements.
 */
public class DatabaseTableDefs {

    /**
     * Decodes the same literal that buildSecondTable hands to its EncryptParam constructor, so
     * editing either literal alone makes the two disagree. The decode runs on every call, and
     * nothing is cached.
     */
    public static String getPrimaryKey() {
        return StringDecoder.decode("saemp_rute"); 
    }

    /**
     * Decodes the same literal that buildThirdTable passes to its constructor; the two literals
     * must be kept identical for the getter and that builder to match.
     */
    public static String getSecondaryKey() {
        return StringDecoder.decode("tema"); 
    }

    /**
     * Builds a new nine-element array on each call, invoking each builder exactly once. The
     * element order comes only from this literal: third through eighth, then second, first and
     * ninth. Inserting or moving a builder shifts the index of every entry after it. Each builder
     * creates a new EncryptParam, so two calls return distinct objects.
     */
    public static EncryptParam[] getAllTables() {
        return new EncryptParam[] {
                buildThirdTable(),
                buildFourthTable(),
                buildFifthTable(),
                buildSixthTable(),
                buildSeventhTable(),
                buildEighthTable(),
                buildSecondTable(),
                buildFirstTable(),
                buildNinthTable()
        };
    }

    /**
     * Chains three specs numbered 13, 16 and 18; as in every builder here, the numbers rise
     * strictly along the chain. The no-argument getColumns of all three specs ends with the same
     * two decoded strings, and only the leading string differs between specs.
     */
    private static EncryptParam buildFirstTable() {
        // The constructor receives one decoded string, and each withSpec call is made on the value
        // returned by the previous call, so specs are attached in source order.
        return new EncryptParam(StringDecoder.decode("sst_ureperu"))
                .withSpec(new EncryptParam.ColumnSpec(13) {
                    // Spec 13 is first in this chain and returns null from the overload taking a
                    // spec. In every chain in this class only the first spec returns null here,
                    // while each later spec returns an array of at least one string.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return null;
                    }

                    @Override
                    public String[] getColumns() {
                        // Three decoded strings; the first is unique to spec 13, and the other two
                        // recur unchanged in specs 16 and 18 below.
                        return new String[] {
                                StringDecoder.decode("CANT_iaO  ( ygkrignnvtur)ID0o (ALTO sa)Lt3U  c e_eir 3 E acDU Tu(rNurLnc3Iotd cme _hFR SehUV t,a ieno2eTcrTEEtcLrTtatjrgatAta LSdNnOehte muUc)E r aLn,tate,VLIr6c Vegc ir)Irc,r,la dLs1aes,hF3Btceb (vUp,pnetaFTNr,LN ))siEa In h ,E 2nTNI2o  IrumXieV2ig(ier(VrrA"),
                                StringDecoder.decode("CNDOS_oeprcEUIIecxrinUXXrnnscEESiie,ANT_ et Ea d Nto Q tuT _tIs_Iut uutasocEunT dsR)dF("),
                                StringDecoder.decode("CNNTrdueEXEuisrTFSinsEOte_R s (DSnuEs )XxdIpItiet_ o  trAT_dIe ")
                        };
                    }
                })
                .withSpec(new EncryptParam.ColumnSpec(16) {
                    // The no-argument overload of spec 16 keeps the last two strings of spec 13
                    // and replaces only the first.
                    @Override
                    public String[] getColumns() {
                        return new String[] {
                                StringDecoder.decode("CANT_iaO  ( ygkrignnvtur)ID0o (AL__c4LRL urcNaa)Lniatrie  a,tAncaF,cs(FLBEed1Lt2,eV)t_gIsat  crLlnhDLEIur u3 rcsjtdt(nLrcUli1TETthUrTIaborgVuFth aaEAOs(crpc i ,3evrNorNIprcNt(eer2Ea or Fe ctre,oe,3fVUX ,Nnna giTdUSaV , mrVo2TtneIi iU0 6 hehiL  L,tc_cEVU,cdt o3e  sOmewSLlaAN T)aeE)IDTr) )e2 an(TU ur 2 mh"),
                                StringDecoder.decode("CNDOS_oeprcEUIIecxrinUXXrnnscEESiie,ANT_ et Ea d Nto Q tuT _tIs_Iut uutasocEunT dsR)dF("),
                                StringDecoder.decode("CNNTrdueEXEuisrTFSinsEOte_R s (DSnuEs )XxdIpItiet_ o  trAT_dIe ")
                        };
                    }

                    // Unlike spec 13, spec 16 returns one decoded string from the overload taking
                    // a spec. That same literal reappears as the second entry returned by spec
                    // 18's overload.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return new String[] {
                                StringDecoder.decode("ABrAMwtr2ULEuClua4TRpDfoc ULeNchETeOaVF sod)Eroa u  Ntc0 l1snL ( rDA_ALsiDTULL__")
                        };
                    }
                })
                .withSpec(new EncryptParam.ColumnSpec(18) {
                    // Spec 18 again swaps only the leading string and reuses the two trailing
                    // strings shared with specs 13 and 16.
                    @Override
                    public String[] getColumns() {
                        return new String[] {
                                StringDecoder.decode("CANT_iaO  ( ygkrignnvtur)ID0o (ALenfcda  A Xetr ccN e 3  e,nshmgLid3Lumr_irELTTu((Un3Lnc2nied cur,ahF e oa4N  rV caUta r l,aeFvaD, lt(UTOtrNVO Vbjge  EtcTteuhLBSr)u IcIiio,A_2LtacTEsc,2ehete(er)d,sDE hoN tmg3Ui In)LuNhe)trt r_w2IeLLroI nUgrRsat,ra Eo0 1)aercp_) r(atalUdTttitFp,,2  Ir_eaLLsniFp rAacUSicEnVa c,eroIETmtTe 1VV6N"),
                                StringDecoder.decode("CNDOS_oeprcEUIIecxrinUXXrnnscEESiie,ANT_ et Ea d Nto Q tuT _tIs_Iut uutasocEunT dsR)dF("),
                                StringDecoder.decode("CNNTrdueEXEuisrTFSinsEOte_R s (DSnuEs )XxdIpItiet_ o  trAT_dIe ")
                        };
                    }

                    // Returns two strings: a new literal first, then the literal already returned
                    // by spec 16's overload. An edit to that shared literal has to be made in both
                    // places to keep them equal.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return new String[] {
                                StringDecoder.decode("ABrAMenEseLtt eDp R_C_e DarpUeL mENgsittueOALduIT rT u"),
                                StringDecoder.decode("ABrAMwtr2ULEuClua4TRpDfoc ULeNchETeOaVF sod)Eroa u  Ntc0 l1snL ( rDA_ALsiDTULL__")
                        };
                    }
                });
    }

    /**
     * Holds a single spec numbered 13, the same number that opens buildFirstTable, so spec numbers
     * are not unique across builders.
     */
    private static EncryptParam buildSecondTable() {
        // Decodes the same literal as getPrimaryKey.
        return new EncryptParam(StringDecoder.decode("saemp_rute"))
                .withSpec(new EncryptParam.ColumnSpec(13) {
                    // Returns null, as every first spec does; with no later spec, this chain never
                    // yields a non-null result from this overload.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return null;
                    }

                    @Override
                    public String[] getColumns() {
                        // Three decoded strings, built and decoded anew on every call; none of
                        // them is shared with buildFirstTable.
                        return new String[]{
                                StringDecoder.decode("CANT_ ( IYV3Ner)L ,I leugbnieamT (nTgrsT_to ,_txrbeoa,i   tID0emeAuudeLlnE)BTsmhOR,r , 3UIleiIceeerXnEn3iittEeentm  eieV0idr0_eUdotUdonFaIFE ItrNMna trNnvrarnmgd niafmgir jnbn_Xnn1nIFn Fp_e _eD tUEOpV Am2 cTeev n Ion V,XnnenmraeEta)_e eAteEam lg ESi)R Oo yeatI_ Ttace Xe_ Ieti2eDvg,f poAuD X(T hLa  lert eeoaet,ggr ret,t dLsg_ T cLeUht fttucr eTgIlvgrmUd  0_TeASaPra r_  E,)  eee, vAnagereRu1ET2gdtroc,oIm,I4emurt A aKLOngr,mt,ifThnotTt Id rp,,cdtaet oei UTr ct,tegndscEEDeLeaaten ce _eII0r(,,t2tr,L_mr6Nle eecin,Eceerm en0ergu,gtotUL,Ieg,L) TeTcaeT b LnerFNoiieNE TeoTVxL(rmT mrnEraF(stYhX Tg"),
                                StringDecoder.decode("CNNTi rdIO ismE tdeR Sn_ATm )F_p IoEXnDaaEt eeTxdIXSei(_Eu"),
                                StringDecoder.decode("CNNTvp rag_p  SlismlreD aynaalEI _o(m,IXixvm)FmdebAEte,RI_la dtgTefEe_X fedSitenEt_peTa_yuO")
                        };
                    }
                });
    }

    /**
     * Chains five specs numbered 1, 3, 4, 8 and 9, the longest chain after buildFourthTable's six.
     * Spec 1's no-argument overload returns two strings. From spec 3 onward it returns three, and
     * the last two are identical across those specs.
     */
    private static EncryptParam buildThirdTable() {
        // Decodes the same literal as getSecondaryKey.
        return new EncryptParam(StringDecoder.decode("tema"))
                .withSpec(new EncryptParam.ColumnSpec(1) {
                    // Spec 1 returns null from this overload, following the first-spec pattern.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return null;
                    }

                    @Override
                    public String[] getColumns() {
                        // Only two strings here. The second is the same literal that specs 3, 4, 8
                        // and 9 place second in their arrays; those specs add a shared third
                        // string after it.
                        return new String[] {
                                StringDecoder.decode("CANTiaOPKerTcV3Npelr_ncte ,u,cEeacEeeTII(r M cN a)LnegdtuergoTeTV2gitE  a R,h aa  leleImtr edhn n Ta(LErNo2 rtfre_ Tn rit) thLn3,hLgego eeui3XIBSc m rOtn,tennX(TeFdTY) U a,minm aTeNaUre,e,tmaTRX) LNvagrncmErYLT gtX tO6are ta)gmReIIn   Ir,ncrENOeno, (yrTrA  tAVIefUtd 2i, lotISvL Eban ,( ,1VEcg"),
                                StringDecoder.decode("CNNTi (EFSdn)EEmoR SnmDIdd aeXeaOiTtE A_IteX _ I xTi")
                        };
                    }
                })
                .withSpec(new EncryptParam.ColumnSpec(3) {
                    // Spec 3 keeps spec 1's second string, adds one more after it, and replaces
                    // the first, giving three entries.
                    @Override
                    public String[] getColumns() {
                        return new String[] {
                                StringDecoder.decode("CANTiaOPKerTcV3Npelr_ncte ,u,cEeacEeetTeermemgrTO V6LYm(NahOtg  ae  t enndc Xari ieoertTFSa R,cOea  lgfgImtrTm hn neTt,e aR SrTA ) cUneaInmednTV,,tsrnnrlE a( n2r(,,e,ubeTem2Tgne n_)T(N hLr elren e ftxagt  IrMr,)It eIE rT,,egnEdUVL ev rot(inmdfL I3 ye,_X,iet_I 1 tLnogorgXieXN 2vernoetbEL Ld,a)ooecaNieXt_eeaTgna ,tatnu  IN t3 EYItmm eiIgUtnIEt BrTeaimlcr oE,A gR)rcjIrhg"),
                                StringDecoder.decode("CNNTi (EFSdn)EEmoR SnmDIdd aeXeaOiTtE A_IteX _ I xTi"),
                                StringDecoder.decode("CNNTvp (letTII_enlmaE SlnaafRF _odr) e_mepXadilISi_,Oie_EdaeX gEtAa, fTgmyxtD tebmyEv")
                        };
                    }

                    // Spec 3 returns four strings here, while in this chain spec 4 returns two,
                    // spec 8 five and spec 9 one. The length of this result therefore changes from
                    // spec to spec, and code reading it cannot assume a fixed size.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return new String[]{
                                StringDecoder.decode("AB eETmnTE  ADT tEDLATxLnsaeeo RitX"),
                                StringDecoder.decode("AB a LEDtgADirtetLree_RcT Ee nmAmtIT eae"),
                                StringDecoder.decode("AB nnEtj TeieADIT g o _RmEtDaLrLAedmeo"),
                                StringDecoder.decode("AB b LEDfgADlrtmtLeee_RmT Er naAmeIT gae")
                        };
                    }
                })
                .withSpec(new EncryptParam.ColumnSpec(4) {
                    // Spec 4 changes only the leading string of the no-argument result; the other
                    // two match spec 3 exactly.
                    @Override
                    public String[] getColumns() {
                        return new String[] {
                                StringDecoder.decode("CANTiaOPKerTcV3Npelr_ncte ,u,cEeacEtgeEtI deeIeebeTII(r M cN a)LnegdtuergoTeTV2gmenTtg_ebntT REXd1L V),rNtrnlIn,tiTuXa,X eT_eo,lrrsEF rTR  eaUt ae mecnTroteoaeem s,r thL,(LhLgea  tend(Tnie,n_,Xe a)ArUc,  geIdmm exrrtaeITS6Yaa Ie geX r, eo gTES YO yI,r nnircim_tTcE (eitna Ts gen Nmt ,ore3Ii ege 2Oe,ntfnjgtmIr g_n XIvLUL,rrc,nrOnrve tmEV3lm,teARTIo fENfEgta2bnr  t,ihna)r tatnai teemvx N i)r(elBho"),
                                StringDecoder.decode("CNNTi (EFSdn)EEmoR SnmDIdd aeXeaOiTtE A_IteX _ I xTi"),
                                StringDecoder.decode("CNNTvp (letTII_enlmaE SlnaafRF _odr) e_mepXadilISi_,Oie_EdaeX gEtAa, fTgmyxtD tebmyEv")
                        };
                    }

                    // Two strings, neither repeated elsewhere in this chain.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return new String[] {
                                StringDecoder.decode("AB _T atEADvEmrRD  eLsErATXxeeLetT T"),
                                StringDecoder.decode("AB srLDnRa EmtAbTDL TIeEeg tti eA")
                        };
                    }
                })
                .withSpec(new EncryptParam.ColumnSpec(8) {
                    // Spec 8 keeps the same two trailing strings as specs 3, 4 and 9, with its own
                    // leading string.
                    @Override
                    public String[] getColumns() {
                        return new String[] {
                                StringDecoder.decode("CANTiaOPKerTcV3Npelr_ncte ,u,cEeacEtgeEtI deeI v,nic4ndeLverTaonE,_meAEEEacNRYa)Lr(U  tl  ebttEuTn(ftnxTetineg,ebg 1_or etApftAptIER Id1L V  rNtrnitn,tiTnTa,X eXteo,lrrt,h _g0me0t FdmgTT (6  aU  ylea,etnTei3 gt,eoe_e  o0itToDumr oe0I hU,(,hLeelo eco rTtiarIreEereIUdFeITut) m RcLa,evggnem oene,g ssVbn n,oUcrTXrI Nre g _dnrgeTetnre(mAI e0dLOaMhaT,dtIXX)annreTnvE dgt B L3o gee ,nr_maXaeiE_unLrE OeeraVi nf re__L F)mat,mnhemmea gdsAVacvu dmimi,nta (2 agt, tr UDUTOnI irgc,netNgr   tFeFN2In, 2eeSefeoteeTrrcj LErn bD_Y T_ SImx  mct ,gtno)erits rie IAI_IL2TDoe)i"),
                                StringDecoder.decode("CNNTi (EFSdn)EEmoR SnmDIdd aeXeaOiTtE A_IteX _ I xTi"),
                                StringDecoder.decode("CNNTvp (letTII_enlmaE SlnaafRF _odr) e_mepXadilISi_,Oie_EdaeX gEtAa, fTgmyxtD tebmyEv")
                        };
                    }

                    // Five strings, the most that any spec in the class returns from this
                    // overload.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return new String[] {
                                StringDecoder.decode("AB nrT  c)EiaRmaLar D0e(t1DEVcLAA 42oTh"),
                                StringDecoder.decode("AB iogUReemeTADttLL dDEA_ET_nLDITn t Ee rb0Feie maAv "),
                                StringDecoder.decode("AB i   AAetARateLL eFTin0eoUtdLDr gEeDTmn Em_EDvTI"),
                                StringDecoder.decode("AB aonELEDte 0 ufeLA _eTa_t mnDTtg eFedRmEotrdATULpI DAi"),
                                StringDecoder.decode("AB aoID0LD_oeTADu FRmcnUEpmETde amAe_Lugtt e Ltt EAs reTd")
                        };
                    }
                })
                .withSpec(new EncryptParam.ColumnSpec(9) {
                    // Spec 9, the last in this chain, follows the same three-string shape with its
                    // own leading string.
                    @Override
                    public String[] getColumns() {
                        return new String[] {
                                StringDecoder.decode("CANTiaOPKerTcV3Npelr_ncte ,u,cEeacEtgeEtI deeI v,nic4ndeLverTaonE,_meAa     S 1URaa ecN ee,lgt,trcae r,Taricmror_e_E  h,tnFid 0_dr eoeTmgLEOtrNI hNtrUIeearnbeo nirfiesr onmntXtn1i EnIFp_gTceD nATTarLErOo2,rtdeer Tn,hie Tt,Ibgri,r_IUeg,ne0snLtEA ()M  a)ylvI eiXt  t,Xen,gsbc0er t f p_E_DTXaN,2r  IfomeTTc nni_me gai tDtI mFeT mTY)  ,a, nnd)gn_mretVeg_AiFuru0FcRc T inI X2  eetT vA utagIRS mLOv,ete(mTeeee DneAd,UI aae Igmoeet,eb Eet F  N(n t gtjas)0LDIeILULlmn3xiroee  ee r gEn,gT_mot)h3neeXalaTtoE6rgnVe (oLlV,gd,eI,UtALrnt idL( TnrUU(toordrL_trmEtmfeBgT2tVue aeeYatnguuoemteId0x  Ertl h"),
                                StringDecoder.decode("CNNTi (EFSdn)EEmoR SnmDIdd aeXeaOiTtE A_IteX _ I xTi"),
                                StringDecoder.decode("CNNTvp (letTII_enlmaE SlnaafRF _odr) e_mepXadilISi_,Oie_EdaeX gEtAa, fTgmyxtD tebmyEv")
                        };
                    }

                    // A single decoded string, the shortest non-null result in this chain.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return new String[] {
                                StringDecoder.decode("AB _tFT   DLtleLADnTEm  arTuUmeegaAlR IeEEDA0tL")
                        };
                    }
                });
    }

    /**
     * Chains six specs numbered 2, 7, 8, 12, 16 and 18, the longest chain in the class. Every spec
     * returns three strings from the no-argument overload, and the two trailing strings are
     * identical in all six.
     */
    private static EncryptParam buildFourthTable() {
        // The constructor literal here is not shared with either public getter.
        return new EncryptParam(StringDecoder.decode("tesru"))
                .withSpec(new EncryptParam.ColumnSpec(2) {
                    // Spec 2 returns null, as the first spec of each chain does.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return null;
                    }

                    @Override
                    public String[] getColumns() {
                        return new String[]{
                                StringDecoder.decode("CANT(c LnaO tih to  TO d(NohTyeV2IjIREXra u(UIc( itT urTt2,rct e Ei)c3t 3gmA  OV eaeeBSra nrreFV,)g,_EsUr,inT1r srt L)ge n,ILenScrLca Neh tkanaEtpLb)N6iNI"),
                                StringDecoder.decode("CNDOStuxeaRQ XecercTITuc tnIF aodENIdd,EIs_(A _no tnuX_sUruEocEtN   iUtiti TS)nE"),
                                StringDecoder.decode("CNNT_esRE uit)XXr tIEtnEFtxd eu SoE eI_TiAd  SOi(DIdnTrs")
                        };
                    }
                })
                .withSpec(new EncryptParam.ColumnSpec(7) {
                    // Spec 7 keeps the shared trailing pair and changes only the first string.
                    @Override
                    public String[] getColumns() {
                        return new String[]{
                                StringDecoder.decode("CANT(c LnaO tih to ,IRL uV6Lt(Ne,r,entleTTsrOccTp at,evgBXt(,aN c3ntreES Tu)yk)rn EIaNrLe(eetIe) UrbiaT 1V,VIgESNrn2irE 2ngi r a_Adh m Ut )aIjOoi cstL aI e Frehi3cndgr "),
                                StringDecoder.decode("CNDOStuxeaRQ XecercTITuc tnIF aodENIdd,EIs_(A _no tnuX_sUruEocEtN   iUtiti TS)nE"),
                                StringDecoder.decode("CNNT_esRE uit)XXr tIEtnEFtxd eu SoE eI_TiAd  SOi(DIdnTrs")
                        };
                    }

                    // One string for spec 7.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return new String[]{
                                StringDecoder.decode("ABrLiEl sOd 1EDaRLtUNuLCT evf  a IRNTME ueE DldATGAt")
                        };
                    }
                })
                .withSpec(new EncryptParam.ColumnSpec(8) {
                    // Spec 8 again replaces only the leading string of the three.
                    @Override
                    public String[] getColumns() {
                        return new String[]{
                                StringDecoder.decode("CANT(c LnaO tih to ,I V1ugUA XerN V2LInaietgd,a2 D)LEra orN c( jnlrr)tL TsrU  y,rIneto0nTBS Ou)pk)rI t4eR t6cNnasias, ESha3ecgeerrTt)r,Verum  (at3inaFO1het cEIN rmme ,eneeFcr_hTTge u(b IT Ia2(V,Acidtivtt UEEL cgL0,"),
                                StringDecoder.decode("CNDOStuxeaRQ XecercTITuc tnIF aodENIdd,EIs_(A _no tnuX_sUruEocEtN   iUtiti TS)nE"),
                                StringDecoder.decode("CNNT_esRE uit)XXr tIEtnEFtxd eu SoE eI_TiAd  SOi(DIdnTrs")
                        };
                    }

                    // Two strings for spec 8; neither matches a result of specs 7, 12, 16 or 18.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return new String[]{
                                StringDecoder.decode("ABrLth)LANV0T  rLtO 4uMa  aRCr sEcTuEcDs21ADmoe(U"),
                                StringDecoder.decode("ABrLerTTeUIETtC FR  eLsmDA eEDgLNLDAAUM tuu On0 tE ")
                        };
                    }
                })
                .withSpec(new EncryptParam.ColumnSpec(12) {
                    // Spec 12 follows the same pattern: a new leading string, then the shared
                    // pair.
                    @Override
                    public String[] getColumns() {
                        return new String[]{
                                StringDecoder.decode("CANT(c LnaO tih to ,I V1ugUncc  A XerN V2LInaietgd,a2 D,_rDU OtV)arNyrrbrm eo(eEii(LT uh u3,ecsjt srIAtaFRFsrLcNea nrecmFoaTBSaUhL 2,eghn dEEIac) renr0ei3)E(o ctet4 cUIdcU ga eaN 6rgIvrLhTi nni,vLrt,iur2S,kiarLTeI rtT ))1Vn  pcVN,T )0alE3A(LeOttt _tTEm( "),
                                StringDecoder.decode("CNDOStuxeaRQ XecercTITuc tnIF aodENIdd,EIs_(A _no tnuX_sUruEocEtN   iUtiti TS)nE"),
                                StringDecoder.decode("CNNT_esRE uit)XXr tIEtnEFtxd eu SoE eI_TiAd  SOi(DIdnTrs")
                        };
                    }

                    // One string for spec 12, distinct from every other literal in this chain.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return new String[]{
                                StringDecoder.decode("ABrLiiaEUTeUoV2TRsM_cFLtOarLADth ENdD C Uuv)Ln  cLiN Lc 3a Dr(ETrAA")
                        };
                    }
                })
                .withSpec(new EncryptParam.ColumnSpec(16) {
                    // Spec 16 keeps the shared trailing pair behind its own first string.
                    @Override
                    public String[] getColumns() {
                        return new String[]{
                                StringDecoder.decode("CANT(c LnaO tih to ,I V1ugUncc  ocsrDNTIIrhOaa)Lncrtrie cr4IE ahELw_h U OtV) rNyrrbem eo(eDii(LlncELLXi1,c  k2etvea,e0c3N_ 2 BS Tu2pn),ndt2e, D t1TE aLr, ,jgran VAoaAESrc eage,0 o2fVU e hec amtva,rLTrtLaiihFdUd)EN3,IlrLrc) 6TV_utaaFucI t ruEaNinrF(  (rATL(gImLAosc)RVnTid3 aUt_snrtgott(iUleF0) UT e4sN"),
                                StringDecoder.decode("CNDOStuxeaRQ XecercTITuc tnIF aodENIdd,EIs_(A _no tnuX_sUruEocEtN   iUtiti TS)nE"),
                                StringDecoder.decode("CNNT_esRE uit)XXr tIEtnEFtxd eu SoE eI_TiAd  SOi(DIdnTrs")
                        };
                    }

                    // One string; spec 18 below returns this same literal again as its second
                    // entry.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return new String[]{
                                StringDecoder.decode("ABrLluV1FLA M_iaDULDfor)NE od0TTCaaEEAwcU N_     enAstLU(uhtrOLcoRTDc42lLs")
                        };
                    }
                })
                .withSpec(new EncryptParam.ColumnSpec(18) {
                    // Spec 18, the last in the chain, repeats the three-string pattern once more.
                    @Override
                    public String[] getColumns() {
                        return new String[]{
                                StringDecoder.decode("CANT(c LnaO tih to ,I V1ugUncc  pmeona0ALTO d(NohTyeV2IjIveta eLid(U ir_iaDU TuaNarNp,cirm gm0 Eii3TanlthE)EIi6 cNIk)giarr,r,c2U_,cr RIthUV natigtamDtrAtgorLEXV aLr(etnceTaDueu1NFrO Lnb_iot VLewc   ,2e3ndhto)el(ES1rerte2Ah,o2TecUr ,)vFt Atu  r( Nf) T,slI tsL)teuFL_BL n4aaLc  0 Urasadsgcr4t, cae_T nV)e nd3E(L,FrerSc  IeEr"),
                                StringDecoder.decode("CNDOStuxeaRQ XecercTITuc tnIF aodENIdd,EIs_(A _no tnuX_sUruEocEtN   iUtiti TS)nE"),
                                StringDecoder.decode("CNNT_esRE uit)XXr tIEtnEFtxd eu SoE eI_TiAd  SOi(DIdnTrs")
                        };
                    }
                    // Two strings: a new literal followed by spec 16's literal. Keep the repeated
                    // literal identical in both specs when editing.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return new String[]{
                                StringDecoder.decode("ABrLa LED ieLDpIReNe AtguueseEOt nCTdtTmtr MUA_ "),
                                StringDecoder.decode("ABrLluV1FLA M_iaDULDfor)NE od0TTCaaEEAwcU N_     enAstLU(uhtrOLcoRTDc42lLs")
                        };
                    }
                });
    }

    /**
     * Two specs numbered 6 and 17. Here the no-argument overload returns two strings per spec, and
     * the second string is the same in both.
     */
    private static EncryptParam buildFifthTable() {
        return new EncryptParam(StringDecoder.decode("ufnoi"))
                .withSpec(new EncryptParam.ColumnSpec(6) {
                    // Spec 6 returns null from this overload, as the first spec of the chain.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return null;
                    }

                    @Override
                    public String[] getColumns() {
                        // Two strings; the second is reused unchanged by spec 17.
                        return new String[]{
                                StringDecoder.decode("CANT( (M LV3NoaDNgaDNneAer)Tbr)Tma2L h)TumD0TO ccPELa)La6TirFL D,a NtrA,V)  1A,iEREXoa Y hTn2Ln2Lee VDLV Ue3Na4NtG) SorYUc V LcAgr aUr1N DLrUdNEFiVI rUcA ),gm(UcUi ,0UeLLurRn2cEs dF A FlFVEaABnaN ,5 ErT6 DbAc LTIhOr  ( L4h aeF Ef)aLFheaL(rUDOIuK (rIl,LE2t t,i,Uii LL cNratEEULA3aU h6Tp  hUcLrFnN50L( TUEa E(TLxTOnoeA6h eU(2LrRr )h crL aUa aSVLTFm"),
                                StringDecoder.decode("CNNT__ixfntEXEnnt ( mITite oeEOfpnopA oaoueIutuu SundEa_cT i,FuaDoc micacte ndSIdiR)eXt")
                        };
                    }
                })
                .withSpec(new EncryptParam.ColumnSpec(17) {
                    // Spec 17 changes the first string and keeps spec 6's second.
                    @Override
                    public String[] getColumns() {
                        return new String[]{
                                StringDecoder.decode("CANT( (M LV3NoaDNgaDNneAer)Tbr)Tma2L h)TcmD0eNLTIIoV2Y mr n(A,r) deTl(U cDUlrA,aDUtNTtG TTin3 Ua  hF hF,nUi6 t(LbaUx1UrLLtDR SorK,hUa LrUe  aLh6LVDL(La uL0E tPO OVEi5Lt0hNVFo3Ur tAiABSaIL(i6s6 D ErEi    EaUFfaNc,) A , iA TcLOdTOcAaL5VTraL1e 2e  LcRr   IVLUhVNFO rTNU(rc LFE   hnrngaa e,pEcer2FANLeeXELaEUr0UA Tc aEi))cL4,FEucL,N,n)er4E EhAE2m)F2rraLc U(RLGTLLegu DaNU m FYa"),
                                StringDecoder.decode("CNNT__ixfntEXEnnt ( mITite oeEOfpnopA oaoueIutuu SundEa_cT i,FuaDoc micacte ndSIdiR)eXt")
                        };
                    }
                    // One string for spec 17.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return new String[]{
                                StringDecoder.decode("ABoLaLAEu r U fMiER  O  Ue0neDLN EtTDGANDLcALmtFTOCTei")
                        };
                    }
                });
    }


    /**
     * Two specs numbered 5 and 11; each no-argument overload returns two strings, and the second
     * string is shared between them.
     */
    private static EncryptParam buildSixthTable() {
        return new EncryptParam(StringDecoder.decode("finrde"))
                .withSpec(new EncryptParam.ColumnSpec(5) {
                    // Spec 5 returns null, following the first-spec pattern.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return null;
                    }

                    @Override
                    public String[] getColumns() {
                        return new String[]{
                                StringDecoder.decode("CANTdtrIYL , , ,V3seacm i)BTfccPELneere 2LV2egtREXnV)K,ea ta(or  anLIahA Ilsgrbx)etEFr RTtIcl),3LmEEo2Ogtnc rieT r anea epTSaNrosnrd (MleigtL ( gaan uNghheSRba(ocfI  nertOU oeftIgi ra  a,3, A,recg Yuui"),
                                StringDecoder.decode("CNNTdtodtIO cdiu TruncT i_r) SneE _ nFafESeRIxDnaXnE(eAncIXfiocoE ")
                        };
                    }
                })
                .withSpec(new EncryptParam.ColumnSpec(11) {
                    // Spec 11 replaces only the first of the two strings.
                    @Override
                    public String[] getColumns() {
                        return new String[]{
                                StringDecoder.decode("CANTdtrIYL , , ,V3seacm i eaRL rohR ,tfgcra)oa)t,msV5 Ofu(R gbeeahix3eu vhAF n2K enrlrLcenee(TXaa f rertrapnaET(3NIgIsbhitr6In)Tg  ,Vet ESrOro g axBePltinrLrEaUIa LeE Nea(e)cEs2trIAa o2Vec ) u ,clrcYeocggL, tTn  Md2en(giS,ar"),
                                StringDecoder.decode("CNNTdtodtIO cdiu TruncT i_r) SneE _ nFafESeRIxDnaXnE(eAncIXfiocoE ")
                        };
                    }

                    // One string for spec 11.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return new String[]{
                                StringDecoder.decode("AAeCeV2RfDsa6TdMx5BArhEn a  eL rTOc eLvErD rNU )ir(L ")
                        };
                    }
                });
    }

    /**
     * A single spec numbered 5, the same number that opens buildSixthTable.
     */
    private static EncryptParam buildSeventhTable() {
        return new EncryptParam(StringDecoder.decode("usrateg_"))
                .withSpec(new EncryptParam.ColumnSpec(5) {
                    // As the only spec, it makes null the sole result of this overload for this
                    // chain.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return null;
                    }

                    @Override
                    public String[] getColumns() {
                        // Two decoded strings, rebuilt on every call.
                        return new String[]{
                                StringDecoder.decode("CANTtuhPKNtekrentoEFSat(AOmg  mueAIS(a Y,eIrLe)EIacM IacoiTTrVIUtttdRO_a ulapEEc)L eaTur r,tLgReg  oEb  cNnmX2,, Yegrcn3t  LT L e sgeBnn eiR"),
                                StringDecoder.decode("CNNTtuxrcA Xro tnITscogRISae(TO_i_E gnoXedu ceDasEncSuE Ia_ tn_aEu )tF")
                        };
                    }
                });
    }

    /**
     * A single spec numbered 10, whose no-argument overload returns two strings.
     */
    private static EncryptParam buildEighthTable() {
        return new EncryptParam(StringDecoder.decode("robto"))
                .withSpec(new EncryptParam.ColumnSpec(10) {
                    // Null, as for every first spec.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return null;
                    }

                    @Override
                    public String[] getColumns() {
                        return new String[] {
                                StringDecoder.decode("CANT( (M LV3U,a5U,V2ALeNLd Fbr)TEEEbnrAOnhELV6TnhDUtG eG V2 TFSchITm(To(LtrUc Ut ,hF) So3 LcAc2N )LmAtEi3UBIu)Ye  rUrFeDpDdDROtaE F Er rEiLaNIo2 aU) 6aTLtATo U)r ( 0NcLXrNDhiTOeaArRaiLL A  a LLN oEt,naiOUaNcaF TYN5uEV2o,LPa,0c t(KAUcFTa LDL  ERmeLrca  Lrr"),
                                StringDecoder.decode("CNNT__nrcoTIItbeotRXXatociDEcdo,ETo_tt robd cxnEb b toFnuSdAu)oEiOano i(I  S ")
                        };
                    }
                });
    }

    /**
     * Listed last in getAllTables. It has a single spec numbered 14, the highest number that
     * starts any chain in this class.
     */
    private static EncryptParam buildNinthTable() {
        return new EncryptParam(StringDecoder.decode("sssos_ccprcsonyr_e"))
                .withSpec(new EncryptParam.ColumnSpec(14) {
                    // Returns null; with no further spec, this overload has no non-null result for
                    // this chain.
                    @Override
                    public String[] getColumns(EncryptParam.ColumnSpec spec) {
                        return null;
                    }

                    @Override
                    public String[] getColumns() {
                        // Two decoded strings, decoded again each time the method runs.
                        return new String[]{
                                StringDecoder.decode("CANTcoyrIYL_OUA Xcr 6RTo ATFSs(aA gG0LIok4K,eTBS_aRNlLEse( vFIneM DT_rEuE VNN pPa c EE)L   sLTOOUr hsERycnls)Y"),
                                StringDecoder.decode("CNNTcoyocoyIO ssecr)EEccnncEIS__yeTT__ pEXsdsR p sXni_ osesxky_Ds(rse nSFsoAIek rr")
                        };
                    }
                });
    }
}
