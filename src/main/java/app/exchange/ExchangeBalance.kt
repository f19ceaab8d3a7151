/*
 * Defines an immutable proto3 message for an exchange balance, together with the Wire ProtoAdapter
 * that sizes, encodes, decodes and redacts it. The adapter's methods are the only route between
 * this type and wire bytes. Encoding skips every scalar that holds its default, and decoding
 * restores those defaults, so the class round-trips without writing zeros. Tags the decoder does
 * not recognise, and enum numbers it cannot map, are kept in unknownFields. Encoding writes them
 * back unchanged, and equality compares them.
 */
package app.exchange

import StringDecoder.StringDecoder
import app.country2.CurrencyType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor parameter becomes a read-only property bound to a fixed protobuf tag from 1 to
 * 9; unknownFields carries raw bytes for tags this class does not model and is passed to Message
 * along with ADAPTER.
 */
class ExchangeBalance(
  source_currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
  current_source_quantity: Long = 0L,
  target_currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
  available_target_quantity: Long = 0L,
  exchange_gears: List<CurrencyConversion> = listOf(),
  freeze_quantity: Long = 0L,
  available_source_quantity: Long = 0L,
  balance_expiration_date: String = StringDecoder.decode(""),
  exchange_redeem_amount_rate: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ExchangeBalance, Nothing>(ADAPTER , unknownFields) {
  /**
   * OMIT_IDENTITY marks a proto3 implicit-presence field: CURRENCY_TYPE_NONE is never written, so
   * an absent tag and an explicit NONE decode to the same value.
   */
  @WireField(adapter="com.prirerex.lib.api.mcommon.CurrencyType#ADAPTER" ,jsonName="sourceCurrencyType" ,label=WireField.Label.OMIT_IDENTITY ,schemaIndex=0 ,tag=1)
  val source_currency_type : CurrencyType  = source_currency_type
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT64" ,jsonName="currentSourceQuantity" ,label=WireField.Label.OMIT_IDENTITY ,schemaIndex=1 ,tag=2)
  val current_source_quantity : Long  = current_source_quantity
  @WireField(adapter="com.prirerex.lib.api.mcommon.CurrencyType#ADAPTER" ,jsonName="targetCurrencyType" ,label=WireField.Label.OMIT_IDENTITY ,schemaIndex=2 ,tag=3)
  val target_currency_type : CurrencyType  = target_currency_type
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT64" ,jsonName="availableTargetQuantity" ,label=WireField.Label.OMIT_IDENTITY ,schemaIndex=3 ,tag=4)
  val available_target_quantity : Long  = available_target_quantity
  /**
   * REPEATED means each list element is written as its own tag-5 record, in list order; an empty
   * list produces no bytes.
   */
  @WireField(adapter="com.prirerex.lib.api.exchange.ExchangeGear#ADAPTER" ,jsonName="exchangeGears" ,label=WireField.Label.REPEATED ,schemaIndex=4 ,tag=5)
  val exchange_gears : List<CurrencyConversion>  = immutableCopyOf(StringDecoder.decode("e_hrggneacxeas") ,exchange_gears)
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT64" ,jsonName="freezeQuantity" ,label=WireField.Label.OMIT_IDENTITY ,schemaIndex=5 ,tag=6)
  val freeze_quantity : Long  = freeze_quantity
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT64" ,jsonName="availableSourceQuantity" ,label=WireField.Label.OMIT_IDENTITY ,schemaIndex=6 ,tag=7)
  val available_source_quantity : Long  = available_source_quantity
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING" ,jsonName="balanceExpirationDate" ,label=WireField.Label.OMIT_IDENTITY ,schemaIndex=7 ,tag=8)
  val balance_expiration_date : String  = balance_expiration_date
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING" ,jsonName="exchangeRedeemAmountRate" ,label=WireField.Label.OMIT_IDENTITY ,schemaIndex=8 ,tag=9)
  val exchange_redeem_amount_rate : String  = exchange_redeem_amount_rate
  
  /**
   * The builder type parameter is Nothing, so no builder can exist and this always throws; use
   * copy to derive a changed instance.
   */
  override fun newBuilder() : Nothing  {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }
    
    /**
     * Value equality across all nine fields plus unknownFields, so two balances with identical
     * known fields but different unrecognised bytes are not equal.
     */
    override fun equals (other : Any?) : Boolean  {
      if (other === this)
      return true
      if (other !is ExchangeBalance)
      return false
      return ((this.unknownFields == other.unknownFields) && (this.source_currency_type == other.source_currency_type) 
      && (this.current_source_quantity == other.current_source_quantity) && (this.target_currency_type == other.target_currency_type) 
      && (this.available_target_quantity == other.available_target_quantity) && (this.exchange_gears == other.exchange_gears) 
      && (this.freeze_quantity == other.freeze_quantity) && (this.available_source_quantity == other.available_source_quantity) 
      && (this.balance_expiration_date == other.balance_expiration_date) && (this.exchange_redeem_amount_rate == other.exchange_redeem_amount_rate))
      
      }
      
      override fun hashCode() : Int  {
        // Cached in Message.hashCode; 0 means not computed yet.
        var result = super.hashCode
        if (result == 0)
        {
          result = unknownFields.hashCode()
          result = result * 37 + source_currency_type.hashCode()
          // Folds the 64-bit value into 32 bits by XOR-ing its high half into its low half; for
          // example 0x1_0000_0001 becomes 0x1_0000_0000, which truncates to 0.
          result = result * 37 + (current_source_quantity xor (current_source_quantity ushr 32)).toInt()
          result = result * 37 + target_currency_type.hashCode()
          result = result * 37 + (available_target_quantity xor (available_target_quantity ushr 32)).toInt()
          result = result * 37 + exchange_gears.hashCode()
          result = result * 37 + (freeze_quantity xor (freeze_quantity ushr 32)).toInt()
          result = result * 37 + (available_source_quantity xor (available_source_quantity ushr 32)).toInt()
          result = result * 37 + balance_expiration_date.hashCode()
          result = result * 37 + exchange_redeem_amount_rate.hashCode()
          // A message whose real hash is 0 is recomputed on every call, because 0 is also the
          // not-yet-computed marker.
          super.hashCode = result
        }
        return result
      }
      
      /**
       * Renders each field as a label=value pair inside braces; exchange_gears appears only when
       * non-empty, and both strings pass through Wire's sanitize before being appended.
       */
      override fun toString() : String  {
        val builder =  mutableListOf<String>()
        builder.add(StringDecoder.decode("sutccunr_c=yerye_epro") + (source_currency_type))
        builder.add((StringDecoder.decode("csuuutnqr_eno=iecay_ttrr") + (current_source_quantity)))
        builder.add((StringDecoder.decode("tutecrng_c=yerye_tpra") + (target_currency_type)))
        builder.add((StringDecoder.decode("ae_ylqvatbaant=trli_etigau") + (available_target_quantity)))
        if  (!exchange_gears.isEmpty())
        {
          builder.add((StringDecoder.decode("e_cagh=sxnegare") + (exchange_gears)))
          }
          builder.add((StringDecoder.decode("furnzytq_ateeie=") + (freeze_quantity)))
          builder.add(StringDecoder.decode("ae_ylqvotbaans=euli_ctirau") + (available_source_quantity))
          builder.add(StringDecoder.decode("beoapdciatn_x=aarne_etil") + sanitize(balance_expiration_date))
          builder.add(StringDecoder.decode("e_aanmrgm=d_rtee_axnutheecoe") + sanitize(exchange_redeem_amount_rate))
          return builder.joinToString(separator=", " , prefix=StringDecoder.decode("GngxntoEia{RCefphcsge") , postfix=StringDecoder.decode("}"))
          }
          
            /**
             * Parameters use camelCase names but map positionally onto the constructor; any
             * argument left out keeps this instance's value, including unknownFields.
             */
            fun copy(sourceCurrencyType : CurrencyType  = this.source_currency_type, currentSourceQuantity : Long  = this.current_source_quantity, targetCurrencyType : CurrencyType  = this.target_currency_type, availableTargetQuantity : Long  = this.available_target_quantity, exchangeGears : List<CurrencyConversion>  = this.exchange_gears, freezeQuantity : Long  = this.freeze_quantity, availableSourceQuantity : Long  = this.available_source_quantity, balanceExpirationDate : String  = this.balance_expiration_date, exchangeRedeemAmountRate : String  = this.exchange_redeem_amount_rate, unknownFields : ByteString  = this.unknownFields): ExchangeBalance   = ExchangeBalance(
              sourceCurrencyType,
              currentSourceQuantity,
              targetCurrencyType,
              availableTargetQuantity,
              exchangeGears,
              freezeQuantity,
              availableSourceQuantity,
              balanceExpirationDate,
              exchangeRedeemAmountRate,
              unknownFields
              )
              
              /**
               * The static ADAPTER is the codec that Message and any enclosing message use for
               * this type.
               */
              companion object  {
                private const val serialVersionUID: Long  = 0L
                // LENGTH_DELIMITED is how this message is framed when nested inside another
                // message, and PROTO_3 matches the default-skipping rules in the methods below.
                @JvmField
                val ADAPTER : ProtoAdapter<ExchangeBalance> =
                object:ProtoAdapter<ExchangeBalance>(FieldEncoding.LENGTH_DELIMITED ,ExchangeBalance::class ,StringDecoder.decode("tgce.ai.iienRomacglaGCeogoo.xy/Epxepteeagppnnhhs.sfcg") ,Syntax.PROTO_3 ,null ,StringDecoder.decode("aathog/recxnpip.eo"))
                {
                  // Must agree byte-for-byte with both encode methods, because writers use it to
                  // emit length prefixes; each skipped default contributes 0. For example, tag 2
                  // with value 300 costs 1 key byte plus 2 varint bytes, giving 3, while any
                  // negative INT64 needs a 10-byte varint.
                  override fun encodedSize( value : ExchangeBalance) : Int  {
                    val it = (if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE) (CurrencyType.ADAPTER.encodedSizeWithTag(1 ,value.source_currency_type)) else 0) + (if (value.current_source_quantity != 0L) (ProtoAdapter.INT64.encodedSizeWithTag(2 ,value.current_source_quantity)) else 0) +
                    (if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE) (CurrencyType.ADAPTER.encodedSizeWithTag(3 ,value.target_currency_type)) else 0) +
                    (if (value.available_target_quantity != 0L) (ProtoAdapter.INT64.encodedSizeWithTag(4 ,value.available_target_quantity)) else 0) +
                    CurrencyConversion.ADAPTER.asRepeated().encodedSizeWithTag(5 ,value.exchange_gears) +
                    (if (value.freeze_quantity != 0L) (ProtoAdapter.INT64.encodedSizeWithTag(6 ,value.freeze_quantity)) else 0) +
                    (if (value.available_source_quantity != 0L) (ProtoAdapter.INT64.encodedSizeWithTag(7 ,value.available_source_quantity)) else 0) +
                    (if (value.balance_expiration_date != "") (ProtoAdapter.STRING.encodedSizeWithTag(8 ,value.balance_expiration_date)) else 0) +
                    if (value.exchange_redeem_amount_rate != "") (ProtoAdapter.STRING.encodedSizeWithTag(9 ,value.exchange_redeem_amount_rate)) else 0
                    // unknownFields are already encoded, so their raw byte count is added
                    // directly.
                    return it + value.unknownFields.size
                    }
                    
                    // Writes the fields in ascending tag order, applying the same default checks
                    // as encodedSize, so a default-valued field is simply absent from the output.
                    override fun encode (writer : ProtoWriter ,value : ExchangeBalance) : Unit  {
                      if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                      CurrencyType.ADAPTER.encodeWithTag(writer ,1 ,value.source_currency_type)
                      if (value.current_source_quantity != 0L)
                      ProtoAdapter.INT64.encodeWithTag(writer ,2 ,value.current_source_quantity)
                      if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                      CurrencyType.ADAPTER.encodeWithTag(writer ,3 ,value.target_currency_type)
                      if (value.available_target_quantity != 0L)
                      ProtoAdapter.INT64.encodeWithTag(writer ,4 ,value.available_target_quantity)
                      // Called without a guard because an empty list writes nothing on its own.
                      CurrencyConversion.ADAPTER.asRepeated().encodeWithTag(writer ,5 ,value.exchange_gears)
                      if (value.freeze_quantity != 0L)
                      ProtoAdapter.INT64.encodeWithTag(writer ,6 ,value.freeze_quantity)
                      if (value.available_source_quantity != 0L)
                      ProtoAdapter.INT64.encodeWithTag(writer ,7 ,value.available_source_quantity)
                      if (value.balance_expiration_date != "")
                      ProtoAdapter.STRING.encodeWithTag(writer ,8 ,value.balance_expiration_date)
                      if (value.exchange_redeem_amount_rate != "")
                      ProtoAdapter.STRING.encodeWithTag(writer ,9 ,value.exchange_redeem_amount_rate)
                      // Unrecognised bytes go last, after all known tags.
                      writer.writeBytes(value.unknownFields)
                      }
                      
                      // ReverseProtoWriter fills its buffer from the end, so steps run in the
                      // opposite order to the forward encoder: unknownFields first and tag 1 last.
                      // The finished bytes then match the forward output.
                      override fun encode( writer : ReverseProtoWriter ,value : ExchangeBalance) : Unit  {
                        writer.writeBytes(value.unknownFields)
                        if (value.exchange_redeem_amount_rate != "")
                        ProtoAdapter.STRING.encodeWithTag(writer ,9 ,value.exchange_redeem_amount_rate)
                        if (value.balance_expiration_date != "")
                        ProtoAdapter.STRING.encodeWithTag(writer ,8 ,value.balance_expiration_date)
                        if (value.available_source_quantity != 0L)
                        ProtoAdapter.INT64.encodeWithTag(writer ,7 ,value.available_source_quantity)
                        if (value.freeze_quantity != 0L)
                        ProtoAdapter.INT64.encodeWithTag(writer ,6 ,value.freeze_quantity)
                        CurrencyConversion.ADAPTER.asRepeated().encodeWithTag(writer ,5 ,value.exchange_gears)
                        if (value.available_target_quantity != 0L)
                        ProtoAdapter.INT64.encodeWithTag(writer ,4 ,value.available_target_quantity)
                        if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                        CurrencyType.ADAPTER.encodeWithTag(writer ,3 ,value.target_currency_type)
                        if (value.current_source_quantity != 0L)
                        ProtoAdapter.INT64.encodeWithTag(writer ,2 ,value.current_source_quantity)
                        if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                        CurrencyType.ADAPTER.encodeWithTag(writer ,1 ,value.source_currency_type)
                        }
                        
                        // Starts every field at its proto3 default and overwrites it only when the
                        // tag appears. A missing tag therefore yields the same value the encoder
                        // skipped, and for a repeated scalar tag the last occurrence wins.
                        override fun decode( reader : ProtoReader) : ExchangeBalance  {
                          var source_currency_type : CurrencyType  = CurrencyType.CURRENCY_TYPE_NONE
                          var current_source_quantity : Long  = 0L
                          var target_currency_type : CurrencyType  = CurrencyType.CURRENCY_TYPE_NONE
                          var available_target_quantity : Long  = 0L
                          // Collects every tag-5 occurrence in arrival order; decode hands this
                          // list to the constructor.
                          val exchange_gears = mutableListOf<CurrencyConversion>()
                          var freeze_quantity : Long  = 0L
                          var available_source_quantity : Long  = 0L
                          var balance_expiration_date : String  = StringDecoder.decode("")
                          var exchange_redeem_amount_rate : String  = StringDecoder.decode("")
                          // The token must be handed back to endMessageAndGetUnknownFields to
                          // close this nested message and collect the unknown bytes gathered since
                          // it began.
                          val token = reader.beginMessage()
                          while (true )
                          {
                            val tag=reader.nextTag() ;
                            // nextTag returns -1 at the end of this message's bytes, which ends
                            // the loop.
                            if (tag == -1 )
                            break
                            try
                            {
                              when  (tag)
                              {
                                1   ->
                                source_currency_type = CurrencyType.ADAPTER.decode(reader)
                                2   ->
                                current_source_quantity = ProtoAdapter.INT64.decode(reader)
                                3   ->
                                target_currency_type = CurrencyType.ADAPTER.decode(reader)
                                4   ->
                                available_target_quantity = ProtoAdapter.INT64.decode(reader)
                                // Appends rather than replaces, so gears spread across
                                // non-adjacent tag-5 records all survive.
                                5   ->
                                exchange_gears.add(CurrencyConversion.ADAPTER.decode(reader))
                                6   ->
                                freeze_quantity = ProtoAdapter.INT64.decode(reader)
                                7   ->
                                available_source_quantity = ProtoAdapter.INT64.decode(reader)
                                8   ->
                                balance_expiration_date = ProtoAdapter.STRING.decode(reader)
                                9   ->
                                exchange_redeem_amount_rate = ProtoAdapter.STRING.decode(reader)
                                else   ->
                                reader.readUnknownField(tag)
                              }
                            }
                            catch (e : ProtoAdapter.EnumConstantNotFoundException)
                            {
                              // An enum number with no CurrencyType constant leaves the field at
                              // its previous value and keeps the number as a varint unknown field
                              // under the same tag, so re-encoding still emits it.
                              reader.addUnknownField( tag , FieldEncoding.VARINT , e.value.toLong());
                            }
                            
                          }
                          // These bytes hold every field routed to readUnknownField or
                          // addUnknownField and become the new instance's unknownFields.
                          val result =reader.endMessageAndGetUnknownFields( token) ;
                          return ExchangeBalance(
                          source_currency_type,
                          current_source_quantity,
                          target_currency_type,
                          available_target_quantity,
                          exchange_gears,
                          freeze_quantity,
                          available_source_quantity,
                          balance_expiration_date,
                          exchange_redeem_amount_rate,
                          result,
                          )
                          }
                          
                          // Redacts each gear through CurrencyConversion's adapter and drops all
                          // unknown bytes. Every other field is copied unchanged, since none of
                          // them is marked for redaction.
                          override fun redact( value : ExchangeBalance) : ExchangeBalance  {
                            val redactedGears = value.exchange_gears.redactElements(CurrencyConversion.ADAPTER)
                            return value.copy(exchangeGears=redactedGears, unknownFields=ByteString.EMPTY)
                            }
                            
                            }
                            }
                          }
