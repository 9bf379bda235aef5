/*
 * Exposes Gson's built-in type adapters, and factories that bind them to Java types, as public
 * static fields. All but timestampFactory come from Gson's internal TypeAdapters constants, pulled
 * in by a static on-demand import, while timestampFactory comes from Gson's SQL types support.
 * classType and bitSetType are set by their own initializers, which run before the static block
 * because they appear earlier in the class. The static block wraps the remaining constants in
 * exact-type, boxed, hierarchy or multiple-type factories, and the two local helpers forward to
 * Gson's own factory methods.
 */
package app.json.adapters;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

import static com.google.gson.internal.bind.TypeAdapters.*;

/**
 * Abstract and holding only static members, so it acts as a holder and is not instantiated
 * directly.
 */
public abstract class TypeAdapters {
   public static final TypeAdapterFactory classType = newFactory(Class.class, CLASS);
   public static final TypeAdapterFactory bitSetType = newFactory(BitSet.class, BIT_SET);
   /**
    * Raw TypeAdapter types are used throughout, so the compiler does not check that an adapter's
    * value type matches the class it is bound to.
    */
   public static final TypeAdapter booleanAsStringAdapter;
   public static final TypeAdapterFactory booleanFactory;
   public static final TypeAdapterFactory byteFactory;
   public static final TypeAdapterFactory shortFactory;
   public static final TypeAdapterFactory intFactory;
   public static final TypeAdapterFactory atomicIntegerType;
   public static final TypeAdapterFactory atomicBooleanType;
   public static final TypeAdapterFactory atomicIntegerArrayType;
   public static final TypeAdapter longAdapter;
   public static final TypeAdapterFactory numberType;
   public static final TypeAdapterFactory charFactory;
   public static final TypeAdapter bigDecimalAdapter;
   public static final TypeAdapter bigIntegerAdapter;
   public static final TypeAdapterFactory stringType;
   public static final TypeAdapterFactory stringBuilderType;
   public static final TypeAdapterFactory stringBufferType;
   public static final TypeAdapterFactory urlType;
   public static final TypeAdapterFactory uriType;
   public static final TypeAdapterFactory inetAddressType;
   public static final TypeAdapterFactory uuidType;
   public static final TypeAdapterFactory currencyType;
   public static final TypeAdapterFactory enumFactory;
   public static final TypeAdapterFactory calendarType;
   public static final TypeAdapterFactory localeType;
   public static final TypeAdapter jsonElementAdapter;
   public static final TypeAdapterFactory jsonElementType;
   public static final TypeAdapterFactory timestampFactory;

   static {
      // This boolean adapter stays local and is reachable only through booleanFactory, while
      // booleanAsStringAdapter is published as a separate adapter.
      TypeAdapter booleanAdapter = BOOLEAN;
      // booleanAsStringAdapter, longAdapter, the BigDecimal and BigInteger adapters and
      // jsonElementAdapter are exposed as bare adapters with no factory around them.
      booleanAsStringAdapter = BOOLEAN_AS_STRING;
      // A boxed factory answers for both the primitive and its wrapper class, so fields declared
      // boolean and Boolean share the one adapter.
      booleanFactory = newBoxedFactory(boolean.class, Boolean.class, booleanAdapter);
      byteFactory = newBoxedFactory(byte.class, Byte.class, BYTE);
      shortFactory = newBoxedFactory(short.class, Short.class, SHORT);
      intFactory = newBoxedFactory(int.class, Integer.class, INTEGER);
      atomicIntegerType = newFactory(AtomicInteger.class, ATOMIC_INTEGER);
      atomicBooleanType = newFactory(AtomicBoolean.class, ATOMIC_BOOLEAN);
      atomicIntegerArrayType = newFactory(AtomicIntegerArray.class, ATOMIC_INTEGER_ARRAY);
      longAdapter = LONG;
      // Bound to Number itself with exact matching, so it serves fields declared as Number, not
      // fields declared Integer or Double.
      numberType = newFactory(Number.class, LAZILY_PARSED_NUMBER);
      charFactory = newBoxedFactory(char.class, Character.class, CHARACTER);
      TypeAdapter stringAdapter = STRING;
      bigDecimalAdapter = BIG_DECIMAL;
      bigIntegerAdapter = BIG_INTEGER;
      stringType = newFactory(String.class, stringAdapter);
      stringBuilderType = newFactory(StringBuilder.class, STRING_BUILDER);
      stringBufferType = newFactory(StringBuffer.class, STRING_BUFFER);
      // In URL.class the name is a type, but the bare URL argument resolves to the statically
      // imported adapter field, because in expression position a variable wins over a type of the
      // same name; URI and UUID work the same way.
      urlType = newFactory(URL.class, URL);
      uriType = newFactory(URI.class, URI);
      // InetAddress, Calendar and JsonElement use Gson's type-hierarchy and multiple-type
      // factories, not the exact-type ones that newFactory and newBoxedFactory make.
      inetAddressType = newTypeHierarchyFactory(InetAddress.class, INET_ADDRESS);
      uuidType = newFactory(UUID.class, UUID);
      currencyType = newFactory(Currency.class, CURRENCY);
      // The enum and timestamp factories are Gson's ready-made ones and bind no Class here.
      enumFactory = ENUM_FACTORY;
      // Matches either the abstract Calendar or the concrete GregorianCalendar, so both declared
      // types reach the same adapter.
      calendarType = newFactoryForMultipleTypes(Calendar.class, GregorianCalendar.class, CALENDAR);
      localeType = newFactory(Locale.class, LOCALE);
      jsonElementAdapter = JSON_ELEMENT;
      jsonElementType = newTypeHierarchyFactory(JsonElement.class, jsonElementAdapter);
      timestampFactory = com.google.gson.internal.sql.SqlTypesSupport.TIMESTAMP_FACTORY;
   }

   /**
    * Binds one class to one adapter, matching that exact class only.
    */
   public static TypeAdapterFactory newFactory(Class type, TypeAdapter typeAdapter) {
      // Qualified because this class's own newFactory shadows the statically imported one by name;
      // an unqualified call here would call itself.
      return com.google.gson.internal.bind.TypeAdapters.newFactory(type, typeAdapter);
   }

   public static TypeAdapterFactory newBoxedFactory(Class type, Class boxedType, TypeAdapter typeAdapter) {
      // The same shadowing applies: any local method named newFactory hides all imported
      // overloads, so Gson's three-argument version must be named in full.
      return com.google.gson.internal.bind.TypeAdapters.newFactory(type, boxedType, typeAdapter);
   }
}
