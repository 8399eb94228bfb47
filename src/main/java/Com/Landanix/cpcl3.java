/*
 * Writes ESC-prefixed printer control commands and plain text to an output stream for a page
 * printer. Callers first call _initialize with a BA and an open stream; it resets the printer and
 * then sends paper, orientation, spacing, margin, resolution and font setup in a fixed order.
 * Every command goes through _sendescbytes, _sendescbytes3 or _sendescbytes4, which build ESC plus
 * text in a 100-byte scratch buffer encoded as WINDOWS-1252 and write it to _mprinter. State is
 * shared through fields: _mmaxcols, set by the font methods, drives centering and
 * right-justifying, and _mresolution, set by _graphicsresolution, scales _drawrectangle.
 */
package Com.Landanix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/**
 * A B4A class whose public underscore methods each return an empty string or a success flag, and
 * whose output all goes to the single stream held in _mprinter.
 */
public class cpcl3 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance and filled once, on the first instance's initialization, from the
     * reflective method scan in BA.loadHtSubs.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA wrapper only once per instance, then always re-runs class_globals, so every
     * field is reset to its default each time this is called.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Com.Landanix.cpcl3");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an
        // event. In both cases the field defaults are reapplied.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", Com.Landanix.cpcl3.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The stream every command and text byte is written to; class_globals replaces it with an empty
 * wrapper, so _initialize assigns the caller's stream only after innerInitialize.
 */
public File.OutputStreamWrapper _mprinter = null;
/**
 * Incremented once per _writeline call and never reset by the methods shown except through
 * class_globals.
 */
public int _conta_lineas_impresas = 0;
public int _mtmargin = 0;
public int _mlmargin = 0;
public int _mrmargin = 0;
public int _mbmargin = 0;
public int _mlinesperinch = 0;
public int _mlinesperpage = 0;
public boolean _mletterpaper = false;
public boolean _mportrait = false;
public boolean _mskipperforation = false;
/**
 * Graphics area size in dots, sent by _initialize as the *c...A and *c...B commands.
 */
public int _mbitswide = 0;
public int _mbitshigh = 0;
/**
 * Character columns for the current font, set by the font methods; 0 until a font is chosen, which
 * makes _centerstringout and _rjuststringout write nothing.
 */
public int _mmaxcols = 0;
/**
 * Only changed by _graphicsresolution for an accepted dpi; _drawrectangle divides it by 75 to get
 * its scale.
 */
public int _mresolution = 0;
/**
 * Among these module references, only _codebbdd is read in this class, by _initialize.
 */
public Com.Landanix.main _main = null;
public Com.Landanix.codebbdd _codebbdd = null;
public Com.Landanix.mventabase _mventabase = null;
public Com.Landanix.mclientesbase _mclientesbase = null;
public Com.Landanix.mimprimirpcl _mimprimirpcl = null;
public Com.Landanix.dbutils _dbutils = null;
public Com.Landanix.marticulobase _marticulobase = null;
public Com.Landanix.mbuscarbluetooth _mbuscarbluetooth = null;
public Com.Landanix.mcamarafotos _mcamarafotos = null;
public Com.Landanix.mconfigftp _mconfigftp = null;
public Com.Landanix.mconfigimpresora _mconfigimpresora = null;
public Com.Landanix.mconfiguracion _mconfiguracion = null;
public Com.Landanix.mempresa _mempresa = null;
public Com.Landanix.mftp _mftp = null;
public Com.Landanix.mnumerosborrados _mnumerosborrados = null;
public Com.Landanix.mpdf _mpdf = null;
public Com.Landanix.mrecibos _mrecibos = null;
public Com.Landanix.signaturecapture _signaturecapture = null;
public Com.Landanix.starter _starter = null;
public Com.Landanix.httputils2service _httputils2service = null;
/**
 * Sends three font commands in order and records 133 columns for later centering.
 */
public String  _boldtextfixedfont() throws Exception{
_sendescbytes("(s0p16v3b0s3t1Q");
_sendescbytes("&k4S");
_sendescbytes("(0N");
_mmaxcols = (int) (133);
return "";
}
public String  _boldtextfont() throws Exception{
_sendescbytes("(s1p16v3b0s3tQ");
_sendescbytes("&k4S");
_sendescbytes("(0N");
_mmaxcols = (int) (133);
return "";
}
/**
 * Needs a font to have set _mmaxcols; with 0 or less it returns before moving the cursor.
 */
public String  _centerstringout(int _line,String _somestring) throws Exception{
if (_mmaxcols<=0) { 
return "";
 };
// The start column is half the free width, truncated: 80 columns and "TOTAL" (5 chars) gives
// (80-5)/2 = 37.5, so column 37. Passing -1 to _write keeps that cursor position.
_movecursorto(_line,(int) ((_mmaxcols-_somestring.length())/(double)2));
_write((int) (-1),_somestring);
return "";
}
/**
 * Restores all defaults; _mprinter becomes a fresh, unopened wrapper, so it must be replaced
 * before anything is written.
 */
public String  _class_globals() throws Exception{
// printer output stream
_mprinter = new File.OutputStreamWrapper();
_conta_lineas_impresas = (int) (0);
_mtmargin = 0;
_mlmargin = 0;
_mrmargin = 0;
_mbmargin = 0;
_mlinesperinch = 0;
_mlinesperpage = 0;
_mletterpaper = false;
_mportrait = false;
_mskipperforation = false;
_mbitswide = 0;
_mbitshigh = 0;
_mmaxcols = 0;
_mresolution = 0;
return "";
}
/**
 * Sends only the &l<n>F form, while _linesperpage sends both P and F with the same count.
 */
public String  _designatelinesonpage(int _numlines) throws Exception{
_sendescbytes3("&l",_numlines,"F");
return "";
}
// Draws a rectangle with raster graphics: solid rows at top and bottom, edge bits on the rows in between
public String  _drawrectangle(int _xcoordinate,int _ycoordinate,int _imagewidth,int _width,int _height) throws Exception{
int _scale = 0;
int _quantity = 0;
int _rows = 0;
int _pos = 0;
int _start = 0;
int _i = 0;
byte _byte1 = 0;
byte _byte2 = 0;
String _imagebytes = "";
byte[] _buffer = null;
byte[] _imagebytesbuffer = null;
// With the 300 dpi set in _initialize the scale is 4; with _mresolution left at 0 the scale and
// quantity are 0 and no border rows are written.
_scale = (int) (_mresolution/(double)75);
_quantity = (int) (_scale*_height);
_sendescbytes4("*p",_xcoordinate,"x",_ycoordinate,"Y");
// A width of -1 means one raster row of _mresolution bytes.
if (_imagewidth==-1) { 
_imagewidth = _mresolution;
 };
// Room for the header (ESC, '*', 'b', the width digits, 'W') plus imagewidth data bytes; the extra
// 2*quantity+10 covers the header.
_buffer = new byte[(int) (_imagewidth+2*_quantity+10)];
_graphicsstart(__c.False);
_rows = (int) (_width*_scale);
_byte1 = (byte) (0);
_byte2 = (byte) (0);
{
// Shifts one 1-bit into _byte1 from the right and one into _byte2 from the left for each i below
// _height, at most 9 times since i runs 0 to 8.
int step21 = 1;
int limit21 = (int) (8);
for (_i = (int) (0); (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21))) {
if (_i<_height) { 
_byte1 = (byte) (__c.Bit.ShiftLeft(_byte1,(int) (1)));
_byte1 = (byte) (__c.Bit.Or((int) (_byte1),(int) (1)));
_byte2 = (byte) (__c.Bit.ShiftRight(_byte2,(int) (1)));
_byte2 = (byte) (__c.Bit.Or((int) (_byte2),(int) (128)));
 };
 }
};
{
// Adds quantity more bits; casting to byte keeps the low 8 bits, so with height 2 and quantity 8
// _byte1 gets 10 ones and ends as 0xFF.
final int step33 = 1;
final int limit33 = (int) (_quantity-1);
for (_i = (int) (0); (step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33); _i = ((int)(0 + _i + step33))) {
_byte1 = (byte) (__c.Bit.ShiftLeft(_byte1,(int) (1)));
_byte1 = (byte) (__c.Bit.Or((int) (_byte1),(int) (1)));
_byte2 = (byte) (__c.Bit.ShiftRight(_byte2,(int) (1)));
_byte2 = (byte) (__c.Bit.Or((int) (_byte2),(int) (128)));
 }
};
// The row length goes into the header as decimal ASCII digits, e.g. 300 becomes '3','0','0'.
_imagebytes = BA.NumberToString(_imagewidth);
_imagebytesbuffer = _imagebytes.getBytes("WINDOWS-1252");
// raster row header: ESC * b <width> W
_buffer[_pos] = (byte) (27);
_buffer[(int) (_pos+1)] = (byte) (42);
_buffer[(int) (_pos+2)] = (byte) (98);
_pos = (int) (_pos+3);
{
final int step50 = 1;
final int limit50 = (int) (_imagebytes.length()-1);
for (_i = (int) (0); (step50 > 0 && _i <= limit50) || (step50 < 0 && _i >= limit50); _i = ((int)(0 + _i + step50))) {
_buffer[_pos] = _imagebytesbuffer[_i];
_pos = (int) (_pos+1);
 }
};
_buffer[_pos] = (byte) (87);
_pos = (int) (_pos+1);
// Data starts here; later rows rewrite only the bytes after this point, reusing the same header.
_start = _pos;
{
final int step57 = 1;
final int limit57 = (int) (_imagewidth-1);
for (_i = (int) (0); (step57 > 0 && _i <= limit57) || (step57 < 0 && _i >= limit57); _i = ((int)(0 + _i + step57))) {
_buffer[_pos] = (byte) (255);
_pos = (int) (_pos+1);
 }
};
{
// Top border: the all-255 row is written quantity times.
final int step60 = 1;
final int limit60 = (int) (_quantity-1);
for (_i = (int) (0); (step60 > 0 && _i <= limit60) || (step60 < 0 && _i >= limit60); _i = ((int)(0 + _i + step60))) {
_mprinter.WriteBytes(_buffer,(int) (0),_pos);
 }
};
// Middle row: _byte2 as the left edge byte, imagewidth-2 zero bytes, then _byte1 as the right edge
// byte, so it stays exactly imagewidth bytes long.
_pos = _start;
_buffer[_pos] = _byte2;
_pos = (int) (_pos+1);
{
final int step68 = 1;
final int limit68 = (int) (_imagewidth-3);
for (_i = (int) (0); (step68 > 0 && _i <= limit68) || (step68 < 0 && _i >= limit68); _i = ((int)(0 + _i + step68))) {
_buffer[_pos] = (byte) (0);
_pos = (int) (_pos+1);
 }
};
_buffer[_pos] = _byte1;
_pos = (int) (_pos+1);
{
final int step74 = 1;
// Written rows-2*quantity times, so top, middle and bottom total rows: width 10 at scale 4 gives
// rows 40, quantity 8, and 8 + 24 + 8 = 40.
final int limit74 = (int) (_rows-(_quantity*2+1));
for (_i = (int) (0); (step74 > 0 && _i <= limit74) || (step74 < 0 && _i >= limit74); _i = ((int)(0 + _i + step74))) {
_mprinter.WriteBytes(_buffer,(int) (0),_pos);
 }
};
// Bottom border: the data bytes are set back to 255 and the row is written quantity times.
_pos = _start;
{
final int step77 = 1;
final int limit77 = (int) (_imagewidth-1);
for (_i = (int) (0); (step77 > 0 && _i <= limit77) || (step77 < 0 && _i >= limit77); _i = ((int)(0 + _i + step77))) {
_buffer[_pos] = (byte) (255);
_pos = (int) (_pos+1);
 }
};
{
final int step80 = 1;
final int limit80 = (int) (_quantity-1);
for (_i = (int) (0); (step80 > 0 && _i <= limit80) || (step80 < 0 && _i >= limit80); _i = ((int)(0 + _i + step80))) {
_mprinter.WriteBytes(_buffer,(int) (0),_pos);
 }
};
// Must follow the rows, since _graphicsstart was sent before them.
_graphicsend();
return "";
}
public String  _ejectpaper() throws Exception{
_sendescbytes("&l0H");
return "";
}
/**
 * Each of these typeface methods records 80 columns and sends one typeface command.
 */
public String  _fontarial() throws Exception{
_mmaxcols = (int) (80);
_sendescbytes("(s16602T");
return "";
}
public String  _fontcgtimes() throws Exception{
_mmaxcols = (int) (80);
_sendescbytes("(s4101T");
return "";
}
public String  _fontcourier() throws Exception{
_mmaxcols = (int) (80);
_sendescbytes("(s3T");
return "";
}
public String  _fontlettergothic() throws Exception{
_mmaxcols = (int) (80);
_sendescbytes("(s6T");
return "";
}
public String  _fontunivers() throws Exception{
_mmaxcols = (int) (80);
_sendescbytes("(s4148T");
return "";
}
public String  _graphicsdraftquailty() throws Exception{
_sendescbytes("*r1Q");
return "";
}
public String  _graphicsend() throws Exception{
_sendescbytes("*rC");
return "";
}
public String  _graphicshighquailty() throws Exception{
_sendescbytes("*r2Q");
return "";
}
public String  _graphicsprintdirectionbi() throws Exception{
_sendescbytes("*p1N");
return "";
}
public String  _graphicsprintdirectiondefault() throws Exception{
_sendescbytes("*p0N");
return "";
}
public String  _graphicsprintdirectionl2r() throws Exception{
_sendescbytes("*p2N");
return "";
}
public String  _graphicsprintdirectionr2l() throws Exception{
_sendescbytes("*p3N");
return "";
}
public String  _graphicsprintdirectionsmart() throws Exception{
_sendescbytes("*p4N");
return "";
}
public String  _graphicsrelhorzmove(int _numpixels) throws Exception{
_sendescbytes3("*b",_numpixels,"X");
return "";
}
public String  _graphicsrelvertmove(int _numrasters) throws Exception{
_sendescbytes3("*b",_numrasters,"Y");
return "";
}
/**
 * Any other dpi is ignored: nothing is sent and _mresolution keeps its previous value.
 */
public String  _graphicsresolution(int _dpi) throws Exception{
if ((_dpi==75 || _dpi==100 || _dpi==150 || _dpi==300 || _dpi==600)) { 
_mresolution = _dpi;
_sendescbytes3("*t",_dpi,"R");
 };
return "";
}
/**
 * True sends *r0A and false sends *r1A; _drawrectangle passes false.
 */
public String  _graphicsstart(boolean _baddressmode) throws Exception{
if (_baddressmode==__c.True) { 
_sendescbytes("*r0A");
 }else {
_sendescbytes("*r1A");
 };
return "";
}
public String  _graphicswidth(int _imagewidth) throws Exception{
_sendescbytes3("*r",_imagewidth,"S");
return "";
}
public String  _headerfooterfont() throws Exception{
_sendescbytes("(s0p13v2b0s16602t1Q");
_sendescbytes("&k2S");
_sendescbytes("(0N");
_mmaxcols = (int) (133);
return "";
}
/**
 * Must be called before any other method, since it sets the output stream that every write uses.
 */
public String  _initialize(BA _ba,File.OutputStreamWrapper _printer) throws Exception{
// Runs first because class_globals resets _mprinter; assigning the stream before it would lose it.
innerInitialize(_ba);
_mprinter = _printer;
_mlinesperinch = (int) (0);
_mlinesperpage = (int) (0);
_mlmargin = (int) (0);
_mrmargin = (int) (0);
_mtmargin = (int) (0);
_mbmargin = (int) (0);
_mportrait = __c.True;
_mskipperforation = __c.False;
// The reset is sent first so the settings that follow are not cleared by it.
_resetprinter();
_marginsclear();
_papersizeletter();
_portrait();
_qualityletter();
_skipperforation(__c.True);
_linesperinch((int) (6));
// Page length and right margin come from the shared printer configuration in
// _codebbdd._configimprety.
_linesperpage(_codebbdd._configimprety.LineasArti);
_setleftmargin((int) (0));
_setrightmargin(_codebbdd._configimprety.ColumnasAncho);
_settopmargin((int) (0));
_fontarial();
_graphicsresolution((int) (300));
_mbitswide = (int) (2400);
// ColumnasAncho*80/80 leaves the configured column width unchanged, truncated to int.
_mbitswide = (int) ((_codebbdd._configimprety.ColumnasAncho*80/(double)80));
_mbitshigh = (int) (3100);
// Scales 3100 dots by lines over 66: 66 lines gives 3100 and 33 lines gives 1550.
_mbitshigh = (int) ((3100*_codebbdd._configimprety.LineasArti/(double)66));
// graphics area width and height
_sendescbytes3("*c",_mbitswide,"A");
_sendescbytes3("*c",_mbitshigh,"B");
// Courier is applied last, so the session starts with 80 columns in _mmaxcols.
_fontcourier();
_sendescbytes("(0N");
return "";
}
public String  _landscape() throws Exception{
_mportrait = __c.False;
_sendescbytes("&l1O");
return "";
}
public String  _linesperinch(int _numlines) throws Exception{
_mlinesperinch = _numlines;
_sendescbytes3("&l",_numlines,"D");
return "";
}
/**
 * Stores the count and sends it twice, first with suffix P and then with suffix F.
 */
public String  _linesperpage(int _numlines) throws Exception{
_mlinesperpage = _numlines;
_sendescbytes3("&l",_numlines,"P");
_sendescbytes3("&l",_numlines,"F");
return "";
}
public String  _lineweightbold() throws Exception{
_sendescbytes("(s3B");
return "";
}
public String  _lineweightextrabold() throws Exception{
_sendescbytes("(s7B");
return "";
}
public String  _lineweightnormal() throws Exception{
_sendescbytes("(s0B");
return "";
}
/**
 * Zeroes all four stored margins before sending ESC 9.
 */
public String  _marginsclear() throws Exception{
_mlmargin = (int) (0);
_mrmargin = (int) (0);
_mtmargin = (int) (0);
_mbmargin = (int) (0);
_sendescbytes("9");
return "";
}
public String  _movecursordownhalf() throws Exception{
_sendescbytes("=");
return "";
}
/**
 * Sends the absolute row first and then the column, as two separate commands.
 */
public String  _movecursorto(int _line,int _column) throws Exception{
_movecursortorowabsolute(_line);
_movecursortocolumn(_column);
return "";
}
public String  _movecursortocolumn(int _column) throws Exception{
_sendescbytes3("&a",_column,"C");
return "";
}
/**
 * True puts '+' before the number and false puts '-', making the move relative to the current
 * column.
 */
public String  _movecursortocolumn2(int _column,boolean _newpositiveposition) throws Exception{
if (_newpositiveposition==__c.True) { 
_sendescbytes3("&a+",_column,"C");
 }else {
_sendescbytes3("&a-",_column,"C");
 };
return "";
}
public String  _movecursortorowabsolute(int _line) throws Exception{
_sendescbytes3("&a",_line,"R");
return "";
}
public String  _movecursortorowrelative(int _line,boolean _newpositiveposition) throws Exception{
if (_newpositiveposition==__c.True) { 
_sendescbytes3("&a+",_line,"R");
 }else {
_sendescbytes3("&a-",_line,"R");
 };
return "";
}
/**
 * Sends X and Y as two separate *p commands, unlike the single combined command in _drawrectangle.
 */
public String  _moveto(int _xcoordinate,int _ycoordinate) throws Exception{
_sendescbytes3("*p",_xcoordinate,"X");
_sendescbytes3("*p",_ycoordinate,"Y");
return "";
}
/**
 * Sends four commands in order, including a reset of the pitch mode (&s0C), and records 80
 * columns.
 */
public String  _normaltextfont() throws Exception{
_sendescbytes("&s0C");
_sendescbytes("(s0p16v0b0s16602t1Q");
_sendescbytes("&k0S");
_sendescbytes("(0N");
_mmaxcols = (int) (80);
return "";
}
public String  _normaltextplayers() throws Exception{
_sendescbytes("&s0C");
_sendescbytes("(s1p8v0b0s16602t1Q");
_sendescbytes("&k2S");
_sendescbytes("(0N");
_mmaxcols = (int) (133);
return "";
}
public String  _normaltextteam() throws Exception{
_sendescbytes("&s0C");
_sendescbytes("(s1p10v0b0s16602t1Q");
_sendescbytes("&k2S");
_sendescbytes("(0N");
_mmaxcols = (int) (100);
return "";
}
public String  _papersizelegal() throws Exception{
_mletterpaper = __c.False;
_sendescbytes("&l3A");
return "";
}
public String  _papersizeletter() throws Exception{
_mletterpaper = __c.True;
_sendescbytes("&l2A");
return "";
}
public String  _portrait() throws Exception{
_mportrait = __c.True;
_sendescbytes("&l0O");
return "";
}
public String  _qualitydraft() throws Exception{
_sendescbytes("(s0Q");
return "";
}
public String  _qualityletter() throws Exception{
_sendescbytes("(s2Q");
return "";
}
public String  _resetprinter() throws Exception{
_sendescbytes("E");
return "";
}
/**
 * Same precondition as _centerstringout; with 80 columns and "TOTAL" the start column is 80-5-1 =
 * 74.
 */
public String  _rjuststringout(int _line,String _somestring) throws Exception{
if (_mmaxcols<=0) { 
return "";
 };
_movecursorto(_line,(int) (_mmaxcols-_somestring.length()-1));
_write((int) (-1),_somestring);
return "";
}
// Sends ESC followed by the command text; returns false if it does not fit in the buffer
public boolean  _sendescbytes(String _escbyte) throws Exception{
byte[] _escbytebuffer = null;
byte[] _paramsbytebuffer = null;
int _i = 0;
_escbytebuffer = new byte[(int) (100)];
_paramsbytebuffer = _escbyte.getBytes("WINDOWS-1252");
// The limit counts characters plus the ESC byte, so text of 100 or more characters is refused
// without writing anything.
if (_escbyte.length()+1>_escbytebuffer.length) { 
return __c.False;
 };
_escbytebuffer[(int) (0)] = (byte) (27);
{
final int step9 = 1;
final int limit9 = (int) ((_escbyte.length()-1));
for (_i = (int) (0); (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9))) {
_escbytebuffer[(int) (1+_i)] = _paramsbytebuffer[_i];
 }
};
// Writes ESC plus the text only, e.g. "&l0H" goes out as 5 bytes.
_mprinter.WriteBytes(_escbytebuffer,(int) (0),(int) (1+_escbyte.length()));
return __c.True;
}
// Sends ESC + prefix + number + suffix
public boolean  _sendescbytes3(String _prefix,int _num,String _suffi) throws Exception{
byte[] _escbytebuffer = null;
byte[] _prefixbytebuffer = null;
byte[] _suffibytebuffer = null;
byte[] _paramsbytebuffer = null;
int _pos = 0;
int _i = 0;
_escbytebuffer = new byte[(int) (100)];
_prefixbytebuffer = _prefix.getBytes("WINDOWS-1252");
_suffibytebuffer = _suffi.getBytes("WINDOWS-1252");
_paramsbytebuffer = BA.NumberToString(_num).getBytes("WINDOWS-1252");
// Counts prefix, digits, suffix and ESC; an over-long command returns false and writes nothing.
if (_prefix.length()+_suffi.length()+BA.NumberToString(_num).length()+1>_escbytebuffer.length) { 
return __c.False;
 };
_escbytebuffer[(int) (0)] = (byte) (27);
_pos = (int) (1);
{
final int step13 = 1;
final int limit13 = (int) ((_prefix.length()-1));
for (_i = (int) (0); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13))) {
_escbytebuffer[(int) (_pos+_i)] = _prefixbytebuffer[_i];
 }
};
// After a loop _i equals the part's length (0 for an empty part), so _pos moves past exactly the
// bytes just copied.
_pos = (int) (_pos+_i);
{
final int step16 = 1;
final int limit16 = (int) ((BA.NumberToString(_num).length()-1));
for (_i = (int) (0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16))) {
_escbytebuffer[(int) (_pos+_i)] = _paramsbytebuffer[_i];
 }
};
_pos = (int) (_pos+_i);
{
final int step20 = 1;
final int limit20 = (int) ((_suffi.length()-1));
for (_i = (int) (0); (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20))) {
_escbytebuffer[(int) (_pos+_i)] = _suffibytebuffer[_i];
 }
};
_pos = (int) (_pos+_i);
// Example: ("&l", 6, "D") writes ESC '&' 'l' '6' 'D', with _pos ending at 5.
_mprinter.WriteBytes(_escbytebuffer,(int) (0),_pos);
return __c.True;
}
// Sends ESC + prefix + number1 + mid + number2 + suffix
public boolean  _sendescbytes4(String _prefix,int _num1,String _mid,int _num2,String _suffi) throws Exception{
byte[] _escbytebuffer = null;
byte[] _prefixbytebuffer = null;
byte[] _midbytebuffer = null;
byte[] _suffibytebuffer = null;
byte[] _paramsbytebuffer = null;
int _pos = 0;
int _i = 0;
_escbytebuffer = new byte[(int) (100)];
_prefixbytebuffer = _prefix.getBytes("WINDOWS-1252");
_midbytebuffer = _mid.getBytes("WINDOWS-1252");
_suffibytebuffer = _suffi.getBytes("WINDOWS-1252");
_paramsbytebuffer = BA.NumberToString(_num1).getBytes("WINDOWS-1252");
// The same size check as _sendescbytes3, now also counting the middle text and the second number.
if (_prefix.length()+_mid.length()+_suffi.length()+BA.NumberToString(_num1).length()+BA.NumberToString(_num2).length()+1>_escbytebuffer.length) { 
return __c.False;
 };
_escbytebuffer[(int) (0)] = (byte) (27);
_pos = (int) (1);
{
final int step13 = 1;
final int limit13 = (int) ((_prefix.length()-1));
for (_i = (int) (0); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13))) {
_escbytebuffer[(int) (_pos+_i)] = _prefixbytebuffer[_i];
 }
};
_pos = (int) (_pos+_i);
{
final int step16 = 1;
final int limit16 = (int) ((BA.NumberToString(_num1).length()-1));
for (_i = (int) (0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16))) {
_escbytebuffer[(int) (_pos+_i)] = _paramsbytebuffer[_i];
 }
};
_pos = (int) (_pos+_i);
{
final int step20 = 1;
final int limit20 = (int) ((_mid.length()-1));
for (_i = (int) (0); (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20))) {
_escbytebuffer[(int) (_pos+_i)] = _midbytebuffer[_i];
 }
};
_pos = (int) (_pos+_i);
// The digit buffer is refilled with the second number before it is copied in.
_paramsbytebuffer = BA.NumberToString(_num2).getBytes("WINDOWS-1252");
{
final int step24 = 1;
final int limit24 = (int) ((BA.NumberToString(_num2).length()-1));
for (_i = (int) (0); (step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24); _i = ((int)(0 + _i + step24))) {
_escbytebuffer[(int) (_pos+_i)] = _paramsbytebuffer[_i];
 }
};
_pos = (int) (_pos+_i);
{
final int step28 = 1;
final int limit28 = (int) ((_suffi.length()-1));
for (_i = (int) (0); (step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28); _i = ((int)(0 + _i + step28))) {
_escbytebuffer[(int) (_pos+_i)] = _suffibytebuffer[_i];
 }
};
_pos = (int) (_pos+_i);
// Example: ("*p", 100, "x", 200, "Y") writes ESC * p 1 0 0 x 2 0 0 Y, 11 bytes.
_mprinter.WriteBytes(_escbytebuffer,(int) (0),_pos);
return __c.True;
}
/**
 * Only records the value; unlike the other margin setters it sends no command.
 */
public String  _setbottommargin(int _margin) throws Exception{
_mbmargin = _margin;
return "";
}
public String  _setleftmargin(int _margin) throws Exception{
_mlmargin = _margin;
_sendescbytes3("&a",_margin,"L");
return "";
}
/**
 * Clears all margins first, then applies each side, then sends the cursor to row 0.
 */
public String  _setmargins(int _left,int _right,int _top,int _bottom) throws Exception{
_marginsclear();
_setleftmargin(_left);
_setrightmargin(_right);
_settopmargin(_top);
_setbottommargin(_bottom);
_movecursortorowabsolute((int) (0));
return "";
}
public String  _setrightmargin(int _margin) throws Exception{
_mrmargin = _margin;
_sendescbytes3("&a",_margin,"M");
return "";
}
/**
 * True sends &k6W and false sends &k5W.
 */
public String  _settextscale(boolean _isbigger) throws Exception{
if (_isbigger==__c.True) { 
_sendescbytes("&k6W");
 }else {
_sendescbytes("&k5W");
 };
return "";
}
public String  _settopmargin(int _margin) throws Exception{
_mtmargin = _margin;
_sendescbytes3("&l",_margin,"E");
return "";
}
/**
 * The stored flag is updated after the command is sent, so it always matches the last value
 * requested.
 */
public String  _skipperforation(boolean _isskip) throws Exception{
if (_isskip==__c.True) { 
_sendescbytes("&l1L");
 }else {
_sendescbytes("&l0L");
 };
_mskipperforation = _isskip;
return "";
}
/**
 * A column of -1 keeps the current cursor position; any other value moves there first.
 */
public String  _write(int _column,String _somestring) throws Exception{
byte[] _somestringbuffer = null;
if (_column!=-1) { 
_movecursortocolumn(_column);
 };
// One trailing space is added, so each call writes the text plus a space; the length passed is the
// character count, which matches the byte count for characters WINDOWS-1252 can encode.
_somestring = _somestring+" ";
_somestringbuffer = _somestring.getBytes("WINDOWS-1252");
_mprinter.WriteBytes(_somestringbuffer,(int) (0),_somestring.length());
return "";
}
/**
 * The two appended spaces are placeholders overwritten with CR and LF, so an empty string still
 * prints a bare line break.
 */
public String  _writeline(int _column,String _somestring) throws Exception{
byte[] _somestringbuffer = null;
if (_column!=-1) { 
_movecursortocolumn(_column);
 };
_somestring = _somestring+"  ";
_somestringbuffer = _somestring.getBytes("WINDOWS-1252");
// replace the two trailing spaces with CR LF
_somestringbuffer[(int) (_somestring.length()-2)] = (byte) (0x0D);
_somestringbuffer[(int) (_somestring.length()-1)] = (byte) (0x0A);
_mprinter.WriteBytes(_somestringbuffer,(int) (0),_somestring.length());
// Counts every line ended through this method, whatever its content.
_conta_lineas_impresas = (int) (_conta_lineas_impresas+1);
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
