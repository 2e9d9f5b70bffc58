#!/usr/bin/env bash
# Explodes the AARs that Maven copied, puts their classes into target/classes and runs Debian's aapt over the
# app's res/ and every AAR's res/, making R for the app and each library package and target/resources.ap_.
set -euo pipefail
base="$1"; target="$2"
aars="$target/aar-files"; out="$target/aar"; classes="$target/classes"
mkdir -p "$out" "$classes" "$target/generated-sources/r" "$target/merged-assets"
res_args=(-S "$base/src/main/res")
pkgs=()
have_androidx=$(ls "$aars" | grep -c '^androidx\.' || true)
for aar in $(ls "$aars"/*.aar | sort); do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*' >/dev/null 2>&1 || true
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$classes" -x 'META-INF/*' >/dev/null 2>&1 || true; done
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  case "$name" in com.android.support.*|android.arch.*) [ "$have_androidx" -gt 0 ] && continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/merged-assets/"
done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/merged-assets/"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.norvilor.warmtopline$' | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A "$target/merged-assets" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"
