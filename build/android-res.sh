#!/usr/bin/env bash
# Unpacks the aar libraries, links the app's resources with theirs through aapt2 and
# compiles the R classes into a jar. Run by Maven in the initialize phase (see pom.xml).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/res-flat $T/assets $T/r-src $T/r-classes $T/test-classes/com/android/tools

# 1. each aar: classes.jar for the classpath, res/ and assets/ for the link
for aar in $(find $T/aar-files -name '*.aar' | sort); do
  rel=${aar#$T/aar-files/}; dir=$T/aar/$(dirname "$rel")
  if [ ! -f "$dir/AndroidManifest.xml" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] || (cd "$dir" && mkdir -p empty && jar cf classes.jar -C empty .)
    # an Android 12 attribute that the Android 10 framework lacks
    [ -f "$dir/res/values/values.xml" ] && sed -i '/<attr name="android:lStar"\/>/d' "$dir/res/values/values.xml"
  fi
done

# 2. link
LIBS=(); PACKAGES=vn.talrolor.common_lib:vn.bellevik.pdf_lib
for dir in $(find $T/aar -name AndroidManifest.xml -printf '%h\n' | sort); do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PACKAGES=$PACKAGES:$pkg
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." $T/assets/
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    flat=$T/res-flat/$(echo "${dir#$T/aar/}" | tr / _).zip
    [ -f "$flat" ] || aapt2 compile --dir "$dir/res" -o "$flat"
    LIBS+=(-R "$flat")
  fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
rm -f $T/res-flat/app.zip
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
rm -rf $T/r-src/*
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml "${LIBS[@]}" -R $T/res-flat/app.zip \
  --auto-add-overlay -A $T/assets --java $T/r-src --extra-packages "$PACKAGES" -o $T/resources.apk

# 3. the R classes, as a jar on the classpath; androidx.core reads the index of android:lStar
# (removed above), so that name points at app:lStar
sed -i 's/^\( *\)public static final int ColorStateListItem_lStar=\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/' $(find $T/r-src -name R.java)
rm -rf $T/r-classes/*
find $T/r-src -name '*.java' > $T/r-sources.txt
javac -nowarn -d $T/r-classes @$T/r-sources.txt
jar cf $T/aar/r.jar -C $T/r-classes .

# 4. what Robolectric reads
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=vn.bellevik.pdffill.pdfsign
PROPS
