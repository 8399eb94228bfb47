package Com.Landanix;

// A module the first commit references (as a field type) and does not hold.
public class mimprimirpcl {
}
