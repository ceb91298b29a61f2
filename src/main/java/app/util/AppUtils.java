/*
 * Static helpers, mostly for building strings with StringBuilder or +. Others call d_2 methods
 * before acting: one returns a RemoteException and two put one entry into a LinkedHashMap. One
 * more reads a binder from a Parcel and recycles it.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import d.c.b.a.b.l.d_2;
import d.c.b.a.c.a_2;
import d.c.b.a.e.a.di1;
import d.c.b.a.e.a.q32;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class AppUtils{

    /**
     * Passes the message and cause to d_2.Q1, then returns rather than throws a new
     * RemoteException carrying neither, so the caller must throw it.
     */
    public static RemoteException remoteError(String message,Throwable cause) {
        d_2.Q1(message, cause);
        return new RemoteException();
    }

    /**
     * The caller's builder is appended to in place, so it keeps the parser position and suffix
     * after this returns.
     */
    public static String appendWithPosition(XmlPullParser parser,StringBuilder builder,
                                            String suffix)
    {
        // Example: with a builder holding "Bad tag " and suffix "!", the result is "Bad tag " plus
        // the parser's position text plus "!".
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * capacity only sets the starting capacity; a small value still works because the builder grows,
     * but a negative one throws NegativeArraySizeException.
     */
    public static StringBuilder concatFour(int capacity,String first,String second,String third,String fourth)
    {
        // Null strings append as the text "null".
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilderWith(String text)
    {
        // Returns the builder rather than a String so callers can keep appending, as
        // CrossHairAdapter does with an item name.
        return new StringBuilder().append(text);
    }

    public static void putTwoPairs(di1 first,String firstMessage,q32 second,String secondMessage,LinkedHashMap
            map,di1 key,q32 value)
    {
        // Both d_2.t0 calls run before put, so if either throws, the map is left unchanged.
        d_2.t0(first,firstMessage);
        d_2.t0(second,secondMessage);
        map.put(key,value);
    }

    public static void putMixedPair(String first,String firstMessage,q32 second,String secondMessage,
                                    LinkedHashMap map,String key,q32 value)
    {
        // Same order as putTwoPairs, but with a String key.
        d_2.t0(first,firstMessage);d_2.t0(second,secondMessage);
        map.put(key,value);
    }

    public static a_2 readInterface(Parcel parcel){
        a_2 remote = a_2.a_3.r1(parcel.readStrongBinder());
        // Recycled only after the binder is read, because a parcel must not be used once recycled;
        // the caller must not touch it afterwards.
        parcel.recycle();
        return remote;
    }

    public static String concatWithInt(int capacity,String text,int number)
    {
        // Example: concatWithInt(16, "id=", 7) returns "id=7"; capacity only sets the starting
        // size.
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    public static String concatWithTwoInts(int capacity,String firstText,int firstNumber,String secondText,int secondNumber)
    {
        // Numbers append in decimal, so ("w=", 3, ",h=", 4) gives "w=3,h=4".
        return new StringBuilder(capacity).append(firstText).append(firstNumber).append(secondText).append(secondNumber).toString();
    }

    public static String appendViewDescription(RecyclerView recyclerView, StringBuilder contentDescription)
    {
        // Like appendWithPosition, this appends to the caller's builder in place.
        contentDescription.append(recyclerView.A());
        return contentDescription.toString();
    }

    public static String concat(String a,String b) {return a+b;}

    public static String concatAll(String first,String second ,String third) {return first + second + third;}

    public static String concatTwo(int capacity,String a,String b)
    {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String concatThree(int capacity,String first,String second,String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    // A null string counts as "null", as in string concatenation.
    public static int lengthWithOffset(String text,int offset){ return String.valueOf(text).length()+offset;   }

}
