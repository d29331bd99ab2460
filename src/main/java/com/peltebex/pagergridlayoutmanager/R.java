package com.peltebex.pagergridlayoutmanager;

public final class R {
  public static final class attr {
    public static final int A = 0x7f0406c0;
    public static final int a = 0x7f040031;
    public static final int b = 0x7f040308;
    public static final int c = 0x7f040309;
    public static final int d = 0x7f04030a;
    public static final int e = 0x7f04030b;
    public static final int f = 0x7f04030c;
    public static final int g = 0x7f040332;
    public static final int h = 0x7f040334;
    public static final int i = 0x7f040335;
    public static final int j = 0x7f040336;
    public static final int k = 0x7f040337;
    public static final int l = 0x7f040338;
    public static final int m = 0x7f040339;
    public static final int n = 0x7f04033a;
    public static final int o = 0x7f04033b;
    public static final int p = 0x7f04033c;
    public static final int q = 0x7f04033d;
    public static final int r = 0x7f0403c4;
    public static final int s = 0x7f0403cd;
    public static final int t = 0x7f0404cb;
    public static final int u = 0x7f04052f;
    public static final int v = 0x7f040541;
    public static final int w = 0x7f040548;
    public static final int x = 0x7f04056f;
    public static final int y = 0x7f040597;
    public static final int z = 0x7f0405df;
  }
  public static final class bool {
    public static final int a = 0x7f060022;
    public static final int b = 0x7f060023;
    public static final int c = 0x7f06032a;
    public static final int d = 0x7f06032b;
    public static final int e = 0x7f060376;
    public static final int f = 0x7f060390;
  }
  public static final class dimen {
    public static final int a = 0x7f070057;
    public static final int b = 0x7f070058;
    public static final int c = 0x7f070059;
    public static final int d = 0x7f07005a;
    public static final int e = 0x7f07005b;
    public static final int f = 0x7f07005c;
    public static final int g = 0x7f07005d;
    public static final int h = 0x7f0700d2;
    public static final int i = 0x7f0700d3;
    public static final int j = 0x7f0700d4;
    public static final int k = 0x7f0700dc;
    public static final int l = 0x7f0700dd;
    public static final int m = 0x7f0700de;
    public static final int n = 0x7f07028c;
    public static final int o = 0x7f07028d;
    public static final int p = 0x7f07028e;
    public static final int q = 0x7f07028f;
    public static final int r = 0x7f070290;
    public static final int s = 0x7f070291;
    public static final int t = 0x7f070292;
    public static final int u = 0x7f070293;
    public static final int v = 0x7f070294;
    public static final int w = 0x7f070295;
    public static final int x = 0x7f070296;
    public static final int y = 0x7f070297;
    public static final int z = 0x7f070298;
    public static final int A = 0x7f070299;
    public static final int B = 0x7f07029a;
  }
  public static final class drawable {
    public static final int a = 0x7f080245;
    public static final int b = 0x7f080246;
    public static final int c = 0x7f080247;
    public static final int d = 0x7f080248;
    public static final int e = 0x7f080249;
    public static final int f = 0x7f08024a;
    public static final int g = 0x7f08024b;
    public static final int h = 0x7f08024c;
    public static final int i = 0x7f08024d;
    public static final int j = 0x7f08024e;
    public static final int k = 0x7f08024f;
    public static final int l = 0x7f080250;
  }
  public static final class id {
    public static final int A = 0x7f0a0051;
    public static final int B = 0x7f0a0052;
    public static final int C = 0x7f0a0053;
    public static final int D = 0x7f0a0054;
    public static final int E = 0x7f0a0055;
    public static final int F = 0x7f0a0056;
    public static final int G = 0x7f0a0057;
    public static final int H = 0x7f0a0063;
    public static final int I = 0x7f0a0065;
    public static final int J = 0x7f0a0066;
    public static final int K = 0x7f0a006c;
    public static final int L = 0x7f0a006d;
    public static final int M = 0x7f0a0082;
    public static final int N = 0x7f0a00c3;
    public static final int O = 0x7f0a0118;
    public static final int P = 0x7f0a01c9;
    public static final int Q = 0x7f0a026e;
    public static final int R = 0x7f0a02a0;
    public static final int S = 0x7f0a02a2;
    public static final int T = 0x7f0a02c1;
    public static final int U = 0x7f0a02cd;
    public static final int V = 0x7f0a0308;
    public static final int W = 0x7f0a03e0;
    public static final int X = 0x7f0a03e2;
    public static final int Y = 0x7f0a04ad;
    public static final int Z = 0x7f0a04b0;
    public static final int a = 0x7f0a0037;
    public static final int a0 = 0x7f0a04b1;
    public static final int b = 0x7f0a0038;
    public static final int b0 = 0x7f0a04b2;
    public static final int c = 0x7f0a0039;
    public static final int c0 = 0x7f0a0561;
    public static final int d = 0x7f0a003a;
    public static final int d0 = 0x7f0a0564;
    public static final int e = 0x7f0a003b;
    public static final int e0 = 0x7f0a061e;
    public static final int f = 0x7f0a003c;
    public static final int f0 = 0x7f0a061f;
    public static final int g = 0x7f0a003d;
    public static final int g0 = 0x7f0a0620;
    public static final int h = 0x7f0a003e;
    public static final int h0 = 0x7f0a0621;
    public static final int i = 0x7f0a003f;
    public static final int i0 = 0x7f0a0622;
    public static final int j = 0x7f0a0040;
    public static final int j0 = 0x7f0a0623;
    public static final int k = 0x7f0a0041;
    public static final int k0 = 0x7f0a0624;
    public static final int l = 0x7f0a0042;
    public static final int l0 = 0x7f0a0625;
    public static final int m = 0x7f0a0043;
    public static final int m0 = 0x7f0a0626;
    public static final int n = 0x7f0a0044;
    public static final int n0 = 0x7f0a0627;
    public static final int o = 0x7f0a0045;
    public static final int o0 = 0x7f0a0628;
    public static final int p = 0x7f0a0046;
    public static final int p0 = 0x7f0a0629;
    public static final int q = 0x7f0a0047;
    public static final int q0 = 0x7f0a062a;
    public static final int r = 0x7f0a0048;
    public static final int r0 = 0x7f0a0635;
    public static final int s = 0x7f0a0049;
    public static final int s0 = 0x7f0a0636;
    public static final int t = 0x7f0a004a;
    public static final int t0 = 0x7f0a064b;
    public static final int u = 0x7f0a004b;
    public static final int u0 = 0x7f0a064f;
    public static final int v = 0x7f0a004c;
    public static final int v0 = 0x7f0a0f6c;
    public static final int w = 0x7f0a004d;
    public static final int x = 0x7f0a004e;
    public static final int y = 0x7f0a004f;
    public static final int z = 0x7f0a0050;
  }
  public static final class integer {
    public static final int a = 0x7f0b0036;
  }
  public static final class layout {
    public static final int a = 0x7f0d007a;
    public static final int b = 0x7f0d0207;
    public static final int c = 0x7f0d0208;
    public static final int d = 0x7f0d020f;
    public static final int e = 0x7f0d0210;
    public static final int f = 0x7f0d0214;
    public static final int g = 0x7f0d0215;
  }
  public static final class mipmap {
    public static final int a = 0x7f120507;
  }
  public static final class string {
    public static final int a = 0x7f13020c;
    public static final int b = 0x7f13020d;
    public static final int c = 0x7f13020f;
    public static final int d = 0x7f130212;
    public static final int e = 0x7f130214;
    public static final int f = 0x7f130370;
    public static final int g = 0x7f130371;
  }
  public static final class styleable {
    public static final int D = 0;
    public static final int E = 1;
    public static final int F = 2;
    public static final int G = 3;
    public static final int H = 4;
    public static final int I = 5;
    public static final int J = 6;
    public static final int K = 7;
    public static final int L = 8;
    public static final int M = 9;
    public static final int N = 10;
    public static final int O = 11;
    public static final int T = 0;
    public static final int U = 1;
    public static final int V = 2;
    public static final int W = 3;
    public static final int X = 4;
    public static final int Y = 5;
    public static final int Z = 6;
    public static final int a0 = 7;
    public static final int b0 = 8;
    public static final int c0 = 9;
    public static final int d0 = 10;
    public static final int e0 = 11;
    public static final int[] a = {
      	0x7f04052f, 0x7f04056f
    };
    public static final int[] d = {
      	0x010101a5, 0x0101031f, 0x01010647, 0x7f040031,
      	0x7f0403c4
    };
    public static final int[] j = {
      	0x7f040334, 0x7f040335, 0x7f040336, 0x7f040337,
      	0x7f040338, 0x7f040339, 0x7f04033a
    };
    public static final int[] r = {
      	0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
      	0x01010570, 0x7f040332, 0x7f04033b, 0x7f04033c,
      	0x7f04033d, 0x7f0406c0
    };
    public static final int[] C = {
      	0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
      	0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
      	0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    public static final int[] P = {
      	0x010101a5, 0x01010514
    };
    public static final int[] S = {
      	0x010100c4, 0x010100eb, 0x010100f1, 0x7f040308,
      	0x7f040309, 0x7f04030a, 0x7f04030b, 0x7f04030c,
      	0x7f0403cd, 0x7f040548, 0x7f040597, 0x7f0405df
    };
    public static final int e = 0;
    public static final int f = 1;
    public static final int g = 2;
    public static final int h = 3;
    public static final int i = 4;
    public static final int k = 0;
    public static final int l = 1;
    public static final int m = 2;
    public static final int n = 3;
    public static final int o = 4;
    public static final int p = 5;
    public static final int q = 6;
    public static final int s = 0;
    public static final int t = 1;
    public static final int u = 2;
    public static final int v = 3;
    public static final int w = 4;
    public static final int x = 5;
    public static final int y = 6;
    public static final int z = 7;
    public static final int A = 8;
    public static final int B = 9;
    public static final int Q = 0;
    public static final int R = 1;
    public static final int b = 0;
    public static final int c = 1;
  }
}
