/*
 * Builds one Room database for the app and holds it in a shared field. It also registers the
 * schema-upgrade steps that carry an existing file up to version 34. DatabaseProvider.getInstance
 * creates the database under a lock. It adds steps 1 through 29 only when CodeMatcher.matches(6,
 * 41) is false, always adds 29 through 34, and falls back to destructive migration where no path
 * exists. Each MIGRATION object runs fixed SQL, mostly inside a try block that logs and swallows a
 * failure. MIGRATION_24_25 also calls migrateSchema, which collects column definitions from a
 * query and, when a userBusiness column is present, runs statements that reuse them without it.
 */
package com.prirerex.lite.vibe.app.lib_commons.database

import app.context5.AppContextHolder2 as AppContextHolder
import androidx.room.Room
import app.dao.AccountDao
import app.dao.ApiCacheDao
import app.dao.BlockDao
import app.dao.DeviceRoomConfigDao
import app.dao.FollowDao
import app.dao.GiftDao
import app.dao.GiftStore
import app.dao.MusicInfoDao
import app.dao.NimMessageDao
import app.dao.PayDao
import app.dao.TicketDao
import app.dao.UserRepository
import androidx.room.migration.Migration
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import StringDecoder.StringDecoder
import app.core4.CodeMatcher
import app.core4.Logger

/**
 * Room generates the concrete subclass of this abstract class and implements the abstract DAO
 * getters declared below.
 */
abstract class DatingDataBase : RoomDatabase() {

    /**
     * Keeps no state of its own; it reads and writes the companion's instance field, which the
     * companion's getInstance also reads through it.
     */
    object DatabaseProvider {

        @JvmStatic
        fun getInstance(): DatingDataBase? {
            if (instance == null) {
                synchronized(DatingDataBase::class.java) {
                    if (instance == null) {
                        // The builder targets the generated subclass, uses AppContextHolder.app as
                        // the context, and takes a file name produced by StringDecoder.decode at
                        // run time.
                        val builder = Room.databaseBuilder(
                            AppContextHolder.app,
                            DatingDataBase::class.java,
                            StringDecoder.decode("loed.vby")
                        )

                        // The older migrations are only registered when the check fails
                        if (!CodeMatcher.matches(6, 41)) {
                            // When this block is skipped, a file at any version below 29 has no
                            // registered path upward. With fallbackToDestructiveMigration below,
                            // Room then drops and recreates its tables instead of migrating. From
                            // a given start version, Room picks the registered step that reaches
                            // furthest toward the target. A file at 8 takes MIGRATION_8_11 and
                            // continues from 11, and a file at 9 takes MIGRATION_9_11.
                            builder.addMigrations(
                                MIGRATION_1_2,
                                MIGRATION_2_3,
                                MIGRATION_3_4,
                                MIGRATION_4_5,
                                MIGRATION_5_6,
                                MIGRATION_6_7,
                                MIGRATION_7_8,
                                MIGRATION_8_11,
                                MIGRATION_9_11,
                                MIGRATION_10_11,
                                MIGRATION_11_12,
                                MIGRATION_12_13,
                                MIGRATION_13_14,
                                MIGRATION_14_15,
                                MIGRATION_15_16,
                                MIGRATION_16_17,
                                MIGRATION_17_18,
                                MIGRATION_18_19,
                                MIGRATION_19_20,
                                MIGRATION_20_21,
                                MIGRATION_21_22,
                                MIGRATION_22_23,
                                MIGRATION_23_24,
                                MIGRATION_24_25,
                                MIGRATION_25_26,
                                MIGRATION_26_27,
                                MIGRATION_27_28,
                                MIGRATION_28_29
                            )
                        }
                        // These five steps are registered in every case, so a file at version 29
                        // or above always has a step-by-step path to 34.
                        builder.addMigrations(
                            MIGRATION_29_30,
                            MIGRATION_30_31,
                            MIGRATION_31_32,
                            MIGRATION_32_33,
                            MIGRATION_33_34
                        )
                        // These two flags are set after all migrations are added and before
                        // build(): Room's fallbackToDestructiveMigration sets requireMigration to
                        // false and allowDestructiveMigrationOnDowngrade to true.
                        builder.fallbackToDestructiveMigration()

                        // If build() throws, the exception leaves the synchronized block and
                        // instance stays null, so the next call tries again.
                        instance = builder.build() as DatingDataBase
                    }
                }
            }
            return instance
        }

        /**
         * Called from MIGRATION_24_25 with Room's open database. It treats each result row of one
         * query as a column description and turns each into a text definition. When a userBusiness
         * column was seen, it runs a fixed series of statements built from those definitions. With
         * no userBusiness row, only the query and the loop run and nothing is written.
         */
        @JvmStatic
        fun migrateSchema(database: SupportSQLiteDatabase) {
            Logger.d(StringDecoder.decode("migrate"), StringDecoder.decode("aaepatPmardr"))
            // Holds one entry per kept column in cursor order, and that order is reused for both
            // the create statement and the name list below. Example: rows id, userBusiness and
            // name yield two entries, for id and name.
            val oldTableColumns = mutableListOf<String>()
            val cursor = database.query(StringDecoder.decode("PaonAni ()e_brlofMResfGi_Aut"))

            // These are Int flags holding 0 or 1. They are set while scanning rows and read after
            // the cursor has been closed.
            var hasUserBusiness = 0
            var hasFreeImTimes = 0
            // use closes the cursor after the loop, and also when a getColumnIndexOrThrow call
            // throws because an expected result column is absent.
            cursor.use {
                while (it.moveToNext()) {
                    val columnName = it.getString(it.getColumnIndexOrThrow(StringDecoder.decode("naem")))
                    // The userBusiness column is left out of the collected definitions
                    if (columnName == "userBusiness") {
                        hasUserBusiness = 1
                        continue
                    }

                    // Unlike userBusiness, free_im_times stays in the definition list; this flag
                    // only decides whether the last statement runs.
                    if (columnName == "free_im_times") {
                        hasFreeImTimes = 1
                    }
                    // getString returns null for a NULL value. A null type would be written into
                    // the template as the text null, while a null default is tested and adds
                    // nothing.
                    val columnType = it.getString(it.getColumnIndexOrThrow(StringDecoder.decode("tyep")))
                    val isNotNull = it.getInt(it.getColumnIndexOrThrow(StringDecoder.decode("notnull"))) == 1
                    val isPrimaryKey = it.getInt(it.getColumnIndexOrThrow(StringDecoder.decode("pk"))) == 1
                    val defaultValue = it.getString(it.getColumnIndexOrThrow(StringDecoder.decode("dulelv_fat")))

                    // 构建列的完整定义
                    val columnDefinition = buildString {
                        // Example: a row with name id, type INTEGER, notnull 1, pk 1 and a null
                        // default gives "id INTEGER" followed by the two decoded fragments and no
                        // default part.
                        append("$columnName $columnType")
                        append(if (isNotNull) StringDecoder.decode(" LNTUNOL ") else StringDecoder.decode(""))
                        append(if (isPrimaryKey) StringDecoder.decode("  AIRMYYERPK") else StringDecoder.decode(""))
                        // The stored default text is appended as read from the cursor, directly
                        // after its decoded prefix, with no quoting added here.
                        append(
                            if (defaultValue != null) StringDecoder.decode("  DFLUETA") + defaultValue
                            else StringDecoder.decode("")
                        )
                    }

                    oldTableColumns.add(columnDefinition)
                }
            }

            // All writes happen in this branch only. Statements run in the order written, and an
            // exception from any of them leaves the later ones unrun and propagates to
            // MIGRATION_24_25, which logs it.
            if (hasUserBusiness == 1) {
                // The decoded prefix supplies the text before the definitions, and the closing
                // parenthesis is appended literally after them.
                database.execSQL(StringDecoder.decode("CAreEsn _(E_BoL eTRfnwAu EiT") + oldTableColumns.joinToString(
                    StringDecoder.decode(",")
                ) + ")"
                )
                // Each collected definition is cut to its first space-separated word, its column
                // name. For example, definitions "id INTEGER" and "name TEXT" become
                // "id,name". This list must follow the same order as the definitions used to
                // create the table.
                database.execSQL(
                    StringDecoder.decode("IN_w TnERe ErLI_SfNo SsOTCTuen Ei") + oldTableColumns.joinToString(StringDecoder.decode(",")) { column ->
                        // 假设列名是第一个定义的单词
                        val columnName = column.split(" ").first()
                        columnName
                    } + StringDecoder.decode(" eRiuOofF _rMns")
                )

                // These remaining statements are fixed decoded strings and take no part of the
                // collected definitions.
                database.execSQL(StringDecoder.decode("DLiTr _BosEPOAufn Re"))

                database.execSQL(StringDecoder.decode("AB_w _RsnEiTiEsErNrL_  ouERofnnf AOAeueTTLM e"))

                // Runs only when the scan found no free_im_times column. MIGRATION_22_23 passes
                // this same encoded string to execSQL.
                if (hasFreeImTimes != 1) {
                    database.execSQL(
                        StringDecoder.decode("AB_D m  LTTr fiENU iOe`OFRnU_G TeMmNL CtT0frTAseREDI ANA`L  oUNLs_uELeEDiLE")
                    )
                }
            }
        }
    }

    /**
     * Room generates each body. Each returns the DAO of its declared return type whatever the
     * method name says: getUserDao returns an ApiCacheDao and getGiftDao a PayDao, so callers must
     * pick by return type.
     */
    abstract fun getUserDao(): ApiCacheDao?
    abstract fun getChatDao(): BlockDao?
    abstract fun getMessageDao(): AccountDao?
    abstract fun getPhotoDao(): DeviceRoomConfigDao?
    abstract fun getLikeDao(): GiftDao?
    abstract fun getBlockDao(): MusicInfoDao?
    abstract fun getSettingDao(): FollowDao?
    abstract fun getVisitDao(): NimMessageDao?
    abstract fun getNotifyDao(): TicketDao?
    abstract fun getReportDao(): UserRepository?
    abstract fun getGiftDao(): PayDao?

    /** The saved-accounts DAO ([getMessageDao]) under the short name the home screen reads. */
    fun dao(): AccountDao? = getMessageDao()

    /** The gift table (GiftLoader's cached gift list), over this database. */
    val giftStore: GiftStore by lazy { GiftStore(this) }


    companion object {
        @JvmField
        @Volatile
        var instance: DatingDataBase? = null

        /** The database (DatabaseProvider's); throws when it could not be built. */
        @JvmStatic
        fun getInstance(): DatingDataBase = DatabaseProvider.getInstance()!!

        /**
         * Each MIGRATION_x_y moves a file from version x to y once registered in
         * DatabaseProvider.getInstance. This one, MIGRATION_2_3, MIGRATION_6_7 and MIGRATION_7_8
         * have no try block, so a failing statement propagates to Room and opening the database
         * fails.
         */
        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(StringDecoder.decode("AB_D lsEu Ml  rCctRiLoX  oTeNaLOtEsEoSnwfTUALFeuTDATps"))
            }
        }
        @JvmField
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(StringDecoder.decode("AB_D T eDiXLfU AoNLsOEuLTnu sEBiTC TRr ysAEM"))
            }
        }
        /**
         * Three statements share one try, so if the first throws, the other two are skipped.
         * Because the catch only logs, migrate returns normally and Room goes on to the next step.
         * Any schema left unchanged surfaces only in Room's check after all migrations.
         */
        @JvmField
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 使用try-catch包装数据库操作
                try {
                    database.execSQL(StringDecoder.decode("CANT_`IN  m LTi TE'NXUU``OD'tTLLannTTE,tTXUU`olN  eTTE,YiRL g`` D,  A`` A``TF   A`TNUnucRL ay  'aU D'eRL RfAISnnRE`X 'nOUiEL'rTUi D,oe D`FTL t` UpGL0KdTEtiOAiTLRNLtNAo FfOAmiG alNFneTLiNAMt XfNU NUaU'  iTLdU'rNLnp 'FTA` TYEOiTLeLg  TEUL T'aEUoTLnO'NDA) oGLT'XTTTETETDNTeLiETEU(B` UO LfLlEX SUiTaX OR)SsTUkFOc NiI0 ,T`UE (LNT DNI   OiLEIEc0FL Tg`OnAN PFE`ta,,aN`i,LEEENNLE ErIgftTL'ii s` D,X ATc` f  FmNITm`ElFoENoE NgLe Tet T, DTD`FEFE LInL U' tc Ni F Uim "))
                    database.execSQL(StringDecoder.decode("AB_D a`OD'AiCirTL LfUCTUTE `iTUTAd  EnvEF OPL LeLrlEel' NsXu DAoMRToeN NLc"))
                    database.execSQL(StringDecoder.decode("AB_D a`OD'AiCurTL LfUCTUTE `iTUTAd  EnaEF OPL LeLrlEel' NsXu DAoMRToiN NLc"))
                } catch (e: Exception) {
                    // 记录异常或处理错误
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }
        /**
         * Two statements share one try; a failure in the first skips the second and is only
         * logged.
         */
        @JvmField
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(StringDecoder.decode("CANTrnsXUU`XUU`dNOD0etGNA`  LTfTLLREdEFSeodOE,ELTceRL w`  0eR 0`TF K`TTm_gNFuNE iE  dTUTiNE`X ' )LXw(TDiTLiTU,SEDsEL  EImT _`TTTDeILmeT NUrOTYR gmN' '`NsILeT N ( Sf 'NrGUt p eUM)Ei dFTEaOcD UsIdL ' `R FEPAsT`,TrFEd,Br L gEO YI  mRLUAEITE ITg` NEN' LeNL`` aAIL ,D v`R TNELLOUOAEF LAITeAN,a`G A"))
                    database.execSQL(StringDecoder.decode("AB_D aNOD0LnOs`  L  NiELTs RTU eLtNUECo EfaRTolLA`TThEiI nR rNMALAuUGEDFe"))
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }
        @JvmField
        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            // Its single statement string is reused unchanged as the fourth statement of
            // MIGRATION_8_11.
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(StringDecoder.decode("AB_D `RLL eD`IOETuAiTNTLoNELLrL UEns UsMN0 lFiaA EAeRRTGfDTUON  E C "))
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }
        @JvmField
        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(StringDecoder.decode("AB_D eTLnOoTTiLeLuDcXsCv  mRAe NEUTMELoeE Afnirl "))
            }
        }
        @JvmField
        val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(StringDecoder.decode("AB_D eT oUeLuAcTAfNEE L  hTC rssaelDRXMLvEniTOL"))
            }
        }
        /**
         * Covers versions 8 to 11 in one step. Its first statement equals the one MIGRATION_10_11
         * runs, and its second and third equal the two MIGRATION_9_11 runs. Its fourth equals
         * MIGRATION_5_6's statement.
         */
        @JvmField
        val MIGRATION_8_11: Migration = object : Migration(8, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(StringDecoder.decode("CANT_fvTIYCN,TTIInoIEYOTLE O`_iG NTiEF idPAN`R a NKM A ieMRLEXnEUN)S(RE T`AOTiIETl U ` E um LRBES lvX`E`ITedR"))
                    database.execSQL(
                        StringDecoder.decode("AB_D cGNAEu MaELTAnLmR Ls tEDRiNIUTfi U UTLri L`TEyFDOoNAEnT N L OC0`e")
                    )
                    database.execSQL(
                        StringDecoder.decode("AB_D VlT eD`diL  NeeRiLncTfoaTrMlEAiEngX CEiArLoo PUOi`surCT")
                    )
                    database.execSQL(
                        StringDecoder.decode("AB_D `RLL eD`IOETuAiTNTLoNELLrL UEns UsMN0 lFiaA EAeRRTGfDTUON  E C ")
                    )
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }

        /**
         * Chosen by Room for a file at version 9; the file then continues from 11 with
         * MIGRATION_11_12.
         */
        @JvmField
        val MIGRATION_9_11: Migration = object : Migration(9, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(
                        StringDecoder.decode("AB_D cGNAEu MaELTAnLmR Ls tEDRiNIUTfi U UTLri L`TEyFDOoNAEnT N L OC0`e")
                    )
                    database.execSQL(
                        StringDecoder.decode("AB_D VlT eD`diL  NeeRiLncTfoaTrMlEAiEngX CEiArLoo PUOi`surCT")
                    )
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }


        /**
         * Single step for a file at version 10, running only the statement MIGRATION_8_11 also
         * runs first.
         */
        @JvmField
        val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(StringDecoder.decode("CANT_fvTIYCN,TTIInoIEYOTLE O`_iG NTiEF idPAN`R a NKM A ieMRLEXnEUN)S(RE T`AOTiIETl U ` E um LRBES lvX`E`ITedR"))
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }


        /**
         * Three statements share one try; the first failure skips the rest and is only logged.
         */
        @JvmField
        val MIGRATION_11_12: Migration = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(
                        StringDecoder.decode("AB_D tNOD0LnOm`  L  NtELTs eTU eLaNUECu EfaRToSLA`TTnEiI sR rNMALAuUGEDFd")
                    )

                    database.execSQL(
                        StringDecoder.decode("AB_D VlETr iecEsDsCTLoNoX CaiAAy eMPEUrilTLTOLpuli fda Rdne")
                    )


                    database.execSQL(StringDecoder.decode("AB_D CTTELEfLlIOFEiDisNA iUoRDTodNLTnsGU O  gN 0 E C LyTpLaAEAfLUR nitNM"))
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }


        /**
         * Two statements run in order under one try, with the same log-and-continue handling as
         * the steps above.
         */
        @JvmField
        val MIGRATION_12_13: Migration = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(
                        StringDecoder.decode("AB_D u LTTr m  AReCgX LuDGNFAo`TUEOpL A`EsNNLMUio2ULL r TT fsOETEnD")
                    )
                    database.execSQL(
                        StringDecoder.decode("AB_D ylcLEfLpaiTuA`ePTs sCTLDlrEiNlXnirAUaTMerr aRFedOoE  CCe `d")
                    )


                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }


        /**
         * Runs a single statement; a failure is logged under the same tag as the other steps.
         */
        @JvmField
        val MIGRATION_13_14: Migration = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(
                        StringDecoder.decode("CANTc(TT`Em,  LtTT``RLA`A Xs ENt EeR,oELlGURd O`oNU`a`EUiR, OR(ETui p` G   a PiBInG,,sNuGiE `E d XTOaOdNELm  `NdNI,) `LeTnLNKFfLT ENYI`hzrnIT`TE TEiTN  SaTv)IXNM_iUTO`YNI  ERiETnR``iS LL IEN")
                    )
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }

        @JvmField
        val MIGRATION_14_15: Migration = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(StringDecoder.decode("AB_D eGNAEu MdELTAnLaR Ls TEDRiNIUTfi U UTLrr L`TErFDOoNAEsT N L OC0`e"))
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }

        /**
         * If the first statement throws, the second never runs, yet Room still moves on to
         * MIGRATION_16_17.
         */
        @JvmField
        val MIGRATION_15_16: Migration = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(
                        StringDecoder.decode("AB_D oTLnOfTTiLGLgDiXiCu  tRAp NEUTMErofE Afg`t` ")
                    )

                    database.execSQL(StringDecoder.decode("AB_D e  LTTt reENU iOu`OFRnUdG TfMvNL CLT0feTAiqREDI ANA`L  oUNLligELeEDrLE"))
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }


        @JvmField
        val MIGRATION_16_17: Migration = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {

                    database.execSQL(StringDecoder.decode("AB_D LETr seTuA`lRiLeLeUvA cEoiLOTf`n C eMs DpTXNEe"))
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }


        @JvmField
        val MIGRATION_17_18: Migration = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {

                    database.execSQL(StringDecoder.decode("CANTu` TE's TE'RuA XcoTNUaeND, `TTafEL sXL'K)ES_dU'oOUMdLSnTFcTAAR oi c TY  `LeNP)   TLYBnN` (OuT EEXk E(  FOEE`TTDLc`In`F iR,LU`itIAI"))
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }


        /**
         * Runs a single statement under a try; the catch logs e.message, which may be null here.
         */
        @JvmField
        val MIGRATION_18_19: Migration = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(
                        StringDecoder.decode("CANTcc(dPKNa_uE FRL do`iRYLo_NTAAIS_i_IN`c`NET `_oT paTL0  omAUe U)Oi XTpI  InTOnELFr`Eh ES`Y_OTeE GEoMtDX tUv tT nE LgomcfNRETr,RBor Le")
                    )
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }

        /**
         * Its two statements come from different encoded strings and run in order under one try.
         */
        @JvmField
        val MIGRATION_19_20: Migration = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(StringDecoder.decode("AB_D o RiANuEAnLGTLo`oEiMrTDtLffT SgiEg p TtUOrXtf`C "))

                    database.execSQL(
                        StringDecoder.decode("AB_D o RiANuEAnLGTLo`cEiMoTDtLffT IgiEg p TnUOrXtf`C ")
                    )
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }

        @JvmField
        val MIGRATION_20_21: Migration = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(StringDecoder.decode("AB_D nsEUUEu Mi`  -LfUgITA iL_TL1sCtEDRor LTDsN neOTOuLAtTNR aAtEG F egNEreN`L"))
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }

        @JvmField
        val MIGRATION_21_22: Migration = object : Migration(21, 22) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(StringDecoder.decode("AB_D   LTTt cT ARfCuE LgDnNFAo`RUEOIL ANEiNNLMUi`0ULL t TE foOETGnD"))
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }

        /**
         * Its statement string is the same one migrateSchema runs conditionally at its end.
         */
        @JvmField
        val MIGRATION_22_23: Migration = object : Migration(22, 23) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(
                        StringDecoder.decode("AB_D m  LTTr fiENU iOe`OFRnU_G TeMmNL CtT0frTAseREDI ANA`L  oUNLs_uELeEDiLE")
                    )
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }

        /**
         * Runs no SQL and only logs. Registering it still gives Room a path from 23 to 24, so
         * reaching 24 needs no destructive fallback.
         */
        @JvmField
        val MIGRATION_23_24: Migration = object : Migration(23, 24) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Logger.log(StringDecoder.decode("DtisaDgaataBne"), StringDecoder.decode("MNG3IR42IT2_A_O"))
            }
        }

        /**
         * migrateSchema runs first; if it throws, the two statements after it are skipped and only
         * the error is logged. The final log call is reached only after all three parts succeed.
         */
        @JvmField
        val MIGRATION_24_25: Migration = object : Migration(24, 25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    DatabaseProvider.migrateSchema(database)
                    database.execSQL(StringDecoder.decode("AB_D oIN  AiCitELTLfUrTNLE `yOATAfNLEngEE OrU L UtpDfe0  iGgRDFPMRTot TNL`"))

                    database.execSQL(
                        StringDecoder.decode("AB_D TTTELEfLcIOFEiDs`NA iUyRDTo`NLTnpGU O  gN 0 E C LeTeLiAEAfLUR eptNM")
                    )
                    Logger.log(StringDecoder.decode("DtisaDgaataBne"), StringDecoder.decode("MNG4IR52IT2_A_O"))
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }

        /**
         * Runs a single statement under a try, and a failure is only logged before Room moves on
         * to MIGRATION_26_27.
         */
        @JvmField
        val MIGRATION_25_26: Migration = object : Migration(25, 26) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(StringDecoder.decode("CANTmim`O cNO TTuTLA`dEFSef_XL_ITtELTNMm)B i_gT,iELEUEL uTOnnuTlTUNL P(RI`odUoN NNI_TIgiL`L ` gL   a R R`TaTlNOTYEs t``REmun`XsE`aI )sN,OA`  E_c,is YeRKEN G E G(,i` sUSXdNu"))
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }


        @JvmField
        val MIGRATION_26_27: Migration = object : Migration(26, 27) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(StringDecoder.decode("CANTip T`nN,Ya)BT``aN `TRYg Op(TUj P()EIfgNs A_EEn`LTL`A oXaO R   o tI_OERT E KL`,LEypMFtNT_UXLyyEap  TyaSTX`a_SI"))
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }

        /**
         * Unlike the other steps, this one opens its own transaction. setTransactionSuccessful is
         * reached only after all five statements succeed. On any exception the transaction ends in
         * finally without being marked successful, so its statements are not kept.
         */
        @JvmField
        val MIGRATION_27_28: Migration = object : Migration(27, 28) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()
                try {
                    db.execSQL(StringDecoder.decode("AB_D bGNAEg MmELTAnLoR Li wEDRiNIUTfn U UTLtC L`TEoFDOoNAEeT N L OC0`f"))
                    db.execSQL(StringDecoder.decode("AB_D cT oUeLgA`TAfNEE D  tTC txief`DRXMLsEniTOL"))
                    db.execSQL(StringDecoder.decode("AB_D rLEfLnXLoMlRtOU n`EiUTfsED  `ATNgTduT C Aoi"))
                    db.execSQL(StringDecoder.decode("AB_D iETt irTgA`lRiLnLfUUA nEoALOTf`n C oMi DcTXNEm"))
                    db.execSQL(StringDecoder.decode("AB_D iT fD`TTEoMmLg o LAnXtUe L`icROTCEiipA fNyATnnE"))
                    db.setTransactionSuccessful()
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                } finally {
                    // Runs on success and failure alike, so the transaction begun above is always
                    // ended.
                    db.endTransaction()
                }
            }
        }


        /**
         * Three statements share one try, without the explicit transaction MIGRATION_27_28 uses.
         */
        @JvmField
        val MIGRATION_28_29: Migration = object : Migration(28, 29) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db.execSQL(StringDecoder.decode("AB_D rE FT oUWTNU rCgNUTL ` T u o AEOhLEfhORDIEitDnGLN LLM0`eTNRLsihAEA"))
                    db.execSQL(StringDecoder.decode("AB_D sT eD`nTEoMiLu e LArXrUs L`isROTCEussB fNeATunE"))
                    db.execSQL(StringDecoder.decode("AB_D mTLnOfTTiLNLgDiXiCe  tRAs NEUTMEaofE Afg`t` "))
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }


        /**
         * The first of the steps registered in every case; a file at 29 enters the chain here.
         */
        @JvmField
        val MIGRATION_29_30: Migration = object : Migration(29, 30) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db.execSQL(StringDecoder.decode("AB_D TXAiCn`Re cTLoNeT aTsU uMLfr hEonELA ErOpyDT`"))
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("mrtrgaEroeir"), e.message)
                }
            }
        }

        @JvmField
        val MIGRATION_30_31: Migration = object : Migration(30, 31) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db.execSQL(StringDecoder.decode("CANTeyeXUsE lrNO   L TPKeEEEiivTL` ,tITwT iN EiE  ni  NNt`N_GLELY_ Tc  LIUsELINTLY) St`,G t cTXRlTXed`RsG`N`IvLtl E_R` N`Bki_L s,UdO`TOseuAAtNNTE iITTER,T(c_OR OaNMSf dREtTF ,`NL)T`tU`N_Ue(Oa`E _` LI"))
                } catch (e: Exception) {
                    // From this step on, the catch uses Logger.e with e.message.toString(), so a
                    // null message is logged as the text null rather than passed as null.
                    Logger.e(StringDecoder.decode("mrtrgaEroeir"), e.message.toString())
                }
            }
        }


        @JvmField
        val MIGRATION_31_32: Migration = object : Migration(31, 32) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db.execSQL(StringDecoder.decode("ABktCiiGNAE`nD`dRL L_Ds OF eA_NU0t` T ReU`LTii TtNNT lUtaL E vAnEEyETMLIDci OL"))
                } catch (e: Exception) {
                    Logger.e(StringDecoder.decode("mrtrgaEroeir"), e.message.toString())
                }
            }
        }


        /**
         * Runs one statement under a try and logs a failure through Logger.e like the two steps
         * before it.
         */
        @JvmField
        val MIGRATION_32_33: Migration = object : Migration(32, 33) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db.execSQL(StringDecoder.decode("AB_D mXAiCx`Rf tTLoNlT eTiU gMLfi AEnnELA EtOrUDT`"))
                } catch (e: Exception) {
                    Logger.e(StringDecoder.decode("mrtrgaEroeir"), e.message.toString())
                }
            }
        }


        /**
         * The last registered step: no registered step starts at 34, so 34 is the highest version
         * any path here reaches.
         */
        @JvmField
        val MIGRATION_33_34: Migration = object : Migration(33, 34) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db.execSQL(StringDecoder.decode("CANTacT IYjTLtNORL p(yTM nTp NE Ic_NRdTUdELESe LKoN_ TO_kUEE TLFie tOaNIcXR dTBh , E aOauUXEaaA PN  A,TeX)h  LIaectNEsYSET_RG TL"))
                } catch (e: Exception) {
                    Logger.e(StringDecoder.decode("mrtrgaEroeir"), e.message.toString())
                }
            }
        }
    }
}
