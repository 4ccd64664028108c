R = src/main/java/com/brilelio/pos/R.java

# public.xml pins R.java's ids (a style's _ is a .)
apk:
	mkdir -p target/ids/values
	awk 'BEGIN{print "<resources>"} / class /{t=$$5} / int /{n=$$4; if(t=="style")gsub("_",".",n); printf "<public type=\"%s\" name=\"%s\" id=\"%d\"/>\n",t,n,$$6} END{print "</resources>"}' $(R) >target/ids/values/public.xml
	aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/ids -I /usr/share/android-framework-res/framework-res.apk -F target/pos.apk
	javac -d target/classes $(R)

test: apk
	aapt dump resources target/pos.apk | sed -n 's/.*spec resource 0x\(\S*\) [^:]*:\(\S*\):.*/\2 \1/p' | tr . _ | sort >target/ids.txt
	awk '/ class /{t=$$5} / int /{printf "%s/%s %x\n",t,$$4,$$6}' $(R) | sort | diff - target/ids.txt
	aapt dump badging target/pos.apk | grep "application: label='POS' icon='res/mipmap/ic_launcher.png'"

.PHONY: apk test
