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
     * Logs the message and cause through d_2.Q1, then returns a new RemoteException that carries
     * neither; it is returned, not thrown, so the caller must throw it.
     */
    public static RemoteException remoteError(String message,Throwable cause) {
        d_2.Q1(message, cause);
        return new RemoteException();
    }

    /**
     * The caller's builder is appended to in place, so it keeps the parser position and xmlns
     * after this returns.
     */
    public static String appendWithPosition(XmlPullParser selfXML,StringBuilder layout,
                                            String xmlns)
    {
        layout.append(selfXML.getPositionDescription());
        layout.append(xmlns);
        return layout.toString();
    }

    /**
     * num only sets the starting capacity; a small value still works because the builder grows,
     * but a negative one throws NegativeArraySizeException.
     */
    public static StringBuilder concatFour(int num,String s1,String a2,String b2,String another)
    {
        return new StringBuilder(num).append(s1).append(a2).append(b2).append(another);
    }

    public static StringBuilder newBuilderWith(String select_line)
    {
        return new StringBuilder().append(select_line);
    }

    public static void putTwoPairs(di1 on,String it,q32 context,String view,LinkedHashMap
            compactProperties,di1 another,q32 layout)
    {
        d_2.t0(on,it);
        d_2.t0(context,view);
        compactProperties.put(another,layout);
    }

    public static void putMixedPair(String line,String number,q32 process,String view,
                                    LinkedHashMap refPathTo,String other,q32 own)
    {
        d_2.t0(line,number);d_2.t0(process,view);
        refPathTo.put(other,own);
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not touch it after this
     * call.
     */
    public static a_2 readInterface(Parcel readUtf){
        a_2 useContext = a_2.a_3.r1(readUtf.readStrongBinder());
        readUtf.recycle();
        return useContext;
    }

    /**
     * The int is appended as decimal text, e.g. "out" and 3 give "out3".
     */
    public static String concatWithInt(int len,String inputFile,int clientOutputFile)
    {
        return new StringBuilder(len).append(inputFile).append(clientOutputFile).toString();
    }

    public static String concatWithTwoInts(int capacity,String buffer,int theAddress,String you,int way)
    {
        return new StringBuilder(capacity).append(buffer).append(theAddress).append(you).append(way).toString();
    }

    public static String appendViewDescription(RecyclerView recyclerView, StringBuilder contentDescription)
    {
        contentDescription.append(recyclerView.A());
        return contentDescription.toString();
    }

    /**
     * A null operand turns into the text "null" here, as in any string concatenation.
     */
    public static String concat(String a,String b) {return a+b;}

    public static String concatAll(String file,String encryptor ,String decrypted) {return file + encryptor + decrypted;}

    public static String concatTwo(int len,String a,String b)
    {
        return new StringBuilder(len).append(a).append(b).toString();
    }

    public static String concatThree(int len,String storyLabel,String fields,String mInGame) {
        return new StringBuilder(len).append(storyLabel).append(fields).append(mInGame).toString();
    }

    // A null string counts as "null", as in string concatenation.
    public static int lengthWithOffset(String possibleForms,int relativeGoals){ return String.valueOf(possibleForms).length()+relativeGoals;   }

}
