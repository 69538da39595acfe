#!/usr/bin/env bash
# Called by Maven in generate-sources: joins the unpacked AARs and the PullToRefresh apklib to
# the build, then has aapt write R (for the app, its commonlib and account packages and every
# library) and the resource table that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/../.."
t=target
mkdir -p $t/classes $t/generated-sources/r $t/generated-sources/pulltorefresh $t/test-classes/com/android/tools

res=(-S src/main/res)
packages=com.android.weighter.commonlib:com.android.weighter.account
for a in $t/aar/*.aar $t/aar/*.apklib; do
    d=${a%.*}/
    [ -d "$d" ] || unzip -qo "$a" -d "$d"
    for jar in "$d"classes.jar "$d"libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -qo "$jar" -d $t/classes -x 'META-INF/*' >/dev/null 2>&1 || [ $? = 11 ]  # 11: only META-INF
        fi
    done
    if [ -d "$d"src ]; then
        (cd "$d"src && find . -name '*.java' ! -name 'PullToRefreshWebView*' ! -path '*/extras/*' \
            -exec cp --parents {} "$OLDPWD/$t/generated-sources/pulltorefresh" \;)
    fi
    if [ -d "$d"res ]; then res+=(-S "$d"res); fi
    if [ -f "$d"AndroidManifest.xml ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
        if [ -n "$p" ]; then packages+=":$p"; fi
    fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    -F $t/resources.ap_ --extra-packages "$packages"

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.android.weighter
PROPS
