#!/bin/bash
# Unpacks each AAR that Maven copied to target/aars: its classes.jar into target/classes (so javac, kotlinc and
# the tests see it), its res/ and manifest beside it. Then runs Debian's aapt over src/main/res and every AAR's
# res, giving one merged R (under every package whose R the code imports) and target/resources.ap_, and writes
# the properties Robolectric reads to find them.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Packages whose R the project's code imports, besides the application's own.
CODE_PACKAGES="com.huawei.cloud.tvsdk:com.cylara.draterio.android:com.talronix.android.permission:com.elvevan.upgrade:com.cmcc.nettysdk:com.zhihu.matisse"

mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res_args=()
packages=$CODE_PACKAGES
unpack() { # $1 aar, $2 classes dir
    local name dir pkg
    name=$(basename "$1" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$1" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages:$pkg"
    fi
}
for f in $T/aars/*.aar; do unpack "$f" $T/classes; done
for f in $T/aars-test/*.aar; do [ -f "$f" ] && unpack "$f" $T/test-classes; done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -I $FRAMEWORK \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$packages"

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.elvevan.telribex
PROPS
