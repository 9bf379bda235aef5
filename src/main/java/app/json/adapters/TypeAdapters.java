package app.json.adapters;

import json.AdapterProvider;
import json.JsonElement;
import json.TypeAdapter;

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

/**
 * Holds the built-in adapter factories as static fields. They are built in declaration order, so
 * classType and bitSetType exist before the static block runs.
 */
public abstract class TypeAdapters {
   /**
    * These two are built at declaration, while every other factory is built in the static block
    * below.
    */
   public static final SingleTypeFactory classType = newFactory(Class.class, new AdapterProvider(11).wrap());
   public static final SingleTypeFactory bitSetType = newFactory(BitSet.class, new AdapterProvider(21).wrap());
   public static final AdapterProvider booleanKey;
   public static final DualTypeFactory booleanFactory;
   public static final DualTypeFactory byteFactory;
   public static final DualTypeFactory shortFactory;
   public static final DualTypeFactory intFactory;
   public static final SingleTypeFactory atomicIntegerType;
   public static final SingleTypeFactory atomicBooleanType;
   public static final SingleTypeFactory atomicIntegerArrayType;
   public static final AdapterProvider numberKey;
   public static final SingleTypeFactory numberType;
   public static final DualTypeFactory charFactory;
   public static final AdapterProvider lazyStringAdapter;
   public static final AdapterProvider lazyStringBuilderAdapter;
   public static final SingleTypeFactory stringType;
   public static final SingleTypeFactory stringBuilderType;
   public static final SingleTypeFactory stringBufferType;
   public static final SingleTypeFactory urlType;
   public static final SingleTypeFactory uriType;
   public static final SingleTypeFactory inetAddressType;
   public static final SingleTypeFactory uuidType;
   public static final SingleTypeFactory currencyType;
   public static final IntTypeFactory enumFactoryHolder;
   public static final DualTypeFactory calendarType;
   public static final SingleTypeFactory localeType;
   public static final AdapterProvider jsonElementAdapter;
   public static final SingleTypeFactory jsonElementType;
   public static final IntTypeFactory timeZoneFactoryHolder;

   static {
      // This boolean adapter stays local and is reachable only through booleanFactory, while
      // booleanKey is published as a separate provider.
      AdapterProvider booleanAdapter = new AdapterProvider(22);
      // booleanKey, numberKey, the two lazy string adapters and jsonElementAdapter are exposed as
      // bare providers with no factory around them.
      booleanKey = new AdapterProvider(23);
      booleanFactory = newBoxedFactory(boolean.class, Boolean.class, booleanAdapter);
      byteFactory = newBoxedFactory(byte.class, Byte.class, new AdapterProvider(24));
      shortFactory = newBoxedFactory(short.class, Short.class, new AdapterProvider(25));
      intFactory = newBoxedFactory(int.class, Integer.class, new AdapterProvider(26));
      atomicIntegerType = newFactory(AtomicInteger.class, new AdapterProvider(27).wrap());
      atomicBooleanType = newFactory(AtomicBoolean.class, new AdapterProvider(28).wrap());
      atomicIntegerArrayType = newFactory(AtomicIntegerArray.class, new AdapterProvider(1).wrap());
      numberKey = new AdapterProvider(2);
      numberType = newFactory(Number.class, new AdapterProvider(5));
      charFactory = newBoxedFactory(char.class, Character.class, new AdapterProvider(6));
      AdapterProvider stringAdapter = new AdapterProvider(7);
      lazyStringAdapter = new AdapterProvider(8);
      lazyStringBuilderAdapter = new AdapterProvider(9);
      stringType = newFactory(String.class, stringAdapter);
      stringBuilderType = newFactory(StringBuilder.class, new AdapterProvider(10));
      stringBufferType = newFactory(StringBuffer.class, new AdapterProvider(12));
      urlType = newFactory(URL.class, new AdapterProvider(13));
      uriType = newFactory(URI.class, new AdapterProvider(14));
      // InetAddress, Calendar and JsonElement call the constructors directly with 1, not the 0
      // that newFactory and newBoxedFactory always pass.
      inetAddressType = new SingleTypeFactory(InetAddress.class, new AdapterProvider(15), 1);
      uuidType = newFactory(UUID.class, new AdapterProvider(16));
      currencyType = newFactory(Currency.class, new AdapterProvider(17).wrap());
      // The enum and time-zone holders take only an int and bind no Class here.
      enumFactoryHolder = new IntTypeFactory(5);
      calendarType = new DualTypeFactory(Calendar.class, GregorianCalendar.class, new AdapterProvider(18), 1);
      localeType = newFactory(Locale.class, new AdapterProvider(19));
      jsonElementAdapter = new AdapterProvider(20);
      jsonElementType = new SingleTypeFactory(JsonElement.class, jsonElementAdapter, 1);
      timeZoneFactoryHolder = new IntTypeFactory(6);
   }

   /**
    * Binds one class to one adapter with the default flag 0.
    */
   public static SingleTypeFactory newFactory(Class type, TypeAdapter typeAdapter) {
      return new SingleTypeFactory(type, typeAdapter, 0);
   }

   /**
    * Binds a primitive and its boxed class to the same adapter, so int and Integer resolve to one
    * adapter.
    */
   public static DualTypeFactory newBoxedFactory(Class type, Class boxedType, TypeAdapter typeAdapter) {
      return new DualTypeFactory(type, boxedType, typeAdapter, 0);
   }
}
