// Stand-in for the B4A runtime, written from its callers: a B4A class module instance.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public BA getBA() {
            return ba;
        }

        public BA getActivityBA() {
            return ba.activityBA();
        }
    }
}
