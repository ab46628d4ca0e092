# In target/: unzips the AARs in $1 (antrun's "g:a:aar=path, ..."), their classes into classes/,
# makes R.java and r.apk from all res/ (not aapt's Manifest.java: src/main has one).
set -e
for f in $1; do f=${f#*=}; f=${f%,}; unzip -qod ${f##*/} $f; done
find . -name '*.jar' -exec unzip -qod classes {} \;
aapt p -fm -J . -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf -- '-S %s ' *.aar/res) \
	-I /usr/share/android-framework-res/framework-res.apk -F r.apk --auto-add-overlay \
	--extra-packages android.support.v7.recyclerview:com.facebook.drawee
javac -nowarn -d classes $(find . -name "*.java" ! -name Manifest.java)
