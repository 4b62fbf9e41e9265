package d.d.b.a;

import android.content.Context;

/**
 * Stand-in for XH's config, built by l.a_2. It only keeps what it is given.
 */
public class l {
    final String uid;
    final boolean c;
    final int b;
    final String e;

    private l(a_2 builder) {
        uid = builder.uid;
        c = builder.c;
        b = builder.b;
        e = builder.e;
    }

    @Override
    public String toString() {
        return "uid:" + uid + " c:" + c + " b:" + b + " e:" + e;
    }

    /** Stand-in for the builder of XH's config. */
    public static class a_2 {
        private String uid;
        private boolean c;
        private int b;
        private String e;

        public a_2(Context context) {
        }

        public a_2 d(String uid) {
            this.uid = uid;
            return this;
        }

        public a_2 c(boolean value) {
            c = value;
            return this;
        }

        public a_2 b(int value) {
            b = value;
            return this;
        }

        public a_2 e(String value) {
            e = value;
            return this;
        }

        public l a() {
            return new l(this);
        }
    }
}
