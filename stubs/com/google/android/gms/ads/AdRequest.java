// Stand-in for the ad service's ad request, which carries nothing, and its builder.
package com.google.android.gms.ads;

public class AdRequest{
	public static class Builder{
		public Builder addTestDevice(String testDevice){
			return this;
		}

		public AdRequest build(){
			return new AdRequest();
		}
	}
}
