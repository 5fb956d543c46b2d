#!/bin/bash
# Puts the AARs' classes on the class paths and links the Android resources (and src/main/assets) into R and resources.ap_.
# Called by the pom (antrun, generate-sources): aar.sh BASEDIR TARGET FRAMEWORK_RES_APK
set -e
base=$1; target=$2; framework=$3
un=$target/aar/unpacked
mkdir -p "$un" "$target/classes" "$target/test-classes" "$target/android"

for scope in main test; do
    out=$target/classes; [ $scope = test ] && out=$target/test-classes
    for aar in "$target"/aar/$scope/*.aar; do
        [ -e "$aar" ] || continue
        dir=$un/$scope/$(basename "$aar" .aar)
        [ -e "$dir/.done" ] && continue
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$out"
        done
        touch "$dir/.done"
    done
done

# Resources: compile each AAR's res and the app's res, then link them (the app's last, so it wins).
res=$target/android
rm -rf "$res/flat"; mkdir -p "$res/flat"
links=(); packages=()
for dir in "$un"/main/*; do
    [ -d "$dir" ] || continue
    name=$(basename "$dir")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$res/flat/$name.zip"
        links+=(-R "$res/flat/$name.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done
aapt2 compile --dir "$base/src/main/res" -o "$res/flat/app.zip"
links+=(-R "$res/flat/app.zip")
for pkg in lib.beebird.base lib.beebird.ui lib.beebird.util lib.beebird.image im.zego.goclass im.zego.zegowhiteboard; do
    packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
    --java "$target/generated-sources/r" --extra-packages "$extra" \
    --stable-ids "$base/src/build/stable-ids.txt" \
    -o "$res/resources.ap_" "${assets[@]}" "${links[@]}"
