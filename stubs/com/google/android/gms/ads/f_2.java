// Stand-in for the ad service's ad request builder: b(String) adds a test device, a() builds.
package com.google.android.gms.ads;

public class f_2{
	public f_2 b(String testDevice){
		return this;
	}

	public d_2 a(){
		return new d_2();
	}
}
